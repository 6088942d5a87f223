/*
 * MyBatis-Plus mapper for WechagroupEntity that adds nothing to BaseMapper's generic CRUD.
 */
package com.galdelio.modules.wechat.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.galdelio.modules.wechat.entity.WechagroupEntity;

public interface WechagroupDao extends BaseMapper<WechagroupEntity> {

}
