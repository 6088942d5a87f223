/*
 * WechagroupEntity service made only of inherited ServiceImpl CRUD over WechagroupDao, registered
 * as bean wechagroupService.
 */
package com.galdelio.modules.wechat.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.galdelio.modules.wechat.dao.WechagroupDao;
import com.galdelio.modules.wechat.entity.WechagroupEntity;
import com.galdelio.modules.wechat.service.WechagroupService;
import org.springframework.stereotype.Service;

@Service("wechagroupService")
public class WechagroupServiceImpl extends ServiceImpl<WechagroupDao, WechagroupEntity> implements WechagroupService {
}
