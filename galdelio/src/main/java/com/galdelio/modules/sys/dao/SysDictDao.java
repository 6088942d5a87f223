/*
 * BaseMapper CRUD for sys_dict rows, picked up by WebConfig's dao package scan.
 */
package com.galdelio.modules.sys.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.galdelio.modules.sys.entity.SysDictEntity;

public interface SysDictDao extends BaseMapper<SysDictEntity> {

}
