/*
 * IService CRUD for WechamsgEntity rows, implemented by WechamsgServiceImpl.
 */
package com.galdelio.modules.wechat.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.galdelio.modules.wechat.entity.WechamsgEntity;

public interface WechamsgService extends IService<WechamsgEntity> {
}
