/*
 * MyBatis-Plus mapper for WechamsgEntity that adds nothing to BaseMapper's generic CRUD.
 */
package com.galdelio.modules.wechat.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.galdelio.modules.wechat.entity.WechamsgEntity;

public interface WechamsgDao extends BaseMapper<WechamsgEntity> {
	
}
