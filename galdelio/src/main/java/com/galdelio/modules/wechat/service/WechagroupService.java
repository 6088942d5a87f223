/*
 * IService CRUD for WechagroupEntity rows, implemented by WechagroupServiceImpl.
 */
package com.galdelio.modules.wechat.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.galdelio.modules.wechat.entity.WechagroupEntity;

public interface WechagroupService extends IService<WechagroupEntity> {
}
