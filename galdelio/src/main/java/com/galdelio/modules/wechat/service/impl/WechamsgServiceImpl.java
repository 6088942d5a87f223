/*
 * WechamsgEntity service made only of inherited ServiceImpl CRUD over WechamsgDao, registered as
 * bean wechamsgService.
 */
package com.galdelio.modules.wechat.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.galdelio.modules.wechat.dao.WechamsgDao;
import com.galdelio.modules.wechat.entity.WechamsgEntity;
import com.galdelio.modules.wechat.service.WechamsgService;
import org.springframework.stereotype.Service;

@Service("wechamsgService")
public class WechamsgServiceImpl extends ServiceImpl<WechamsgDao, WechamsgEntity> implements WechamsgService {
}
