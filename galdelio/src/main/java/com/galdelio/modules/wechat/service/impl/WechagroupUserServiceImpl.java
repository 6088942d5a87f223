/*
 * WechagroupUserEntity service made only of inherited ServiceImpl CRUD over WechagroupUserDao,
 * registered as bean wechagroupUserService.
 */
package com.galdelio.modules.wechat.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.galdelio.modules.wechat.dao.WechagroupUserDao;
import com.galdelio.modules.wechat.entity.WechagroupUserEntity;
import com.galdelio.modules.wechat.service.WechagroupUserService;
import org.springframework.stereotype.Service;

@Service("wechagroupUserService")
public class WechagroupUserServiceImpl extends ServiceImpl<WechagroupUserDao, WechagroupUserEntity> implements WechagroupUserService {
}
