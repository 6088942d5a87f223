/*
 * BaseMapper CRUD for sys_dept rows, picked up by WebConfig's dao package scan.
 */
package com.galdelio.modules.sys.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.galdelio.modules.sys.entity.SysDeptEntity;

public interface SysDeptDao extends BaseMapper<SysDeptEntity> {

}
