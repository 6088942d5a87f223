/*
 * BaseMapper CRUD for sys_user; UserRealm looks users up through it by username.
 */
package com.galdelio.modules.sys.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.galdelio.modules.sys.entity.SysUserEntity;

public interface SysUserDao extends BaseMapper<SysUserEntity> {

}
