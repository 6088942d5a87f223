/*
 * MyBatis-Plus mapper for WechagroupUserEntity that adds nothing to BaseMapper's generic CRUD.
 */
package com.galdelio.modules.wechat.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.galdelio.modules.wechat.entity.WechagroupUserEntity;

public interface WechagroupUserDao extends BaseMapper<WechagroupUserEntity> {

}
