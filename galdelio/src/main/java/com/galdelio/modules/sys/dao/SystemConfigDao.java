/*
 * BaseMapper CRUD for SysConfigEntity rows in sys_config, found by WebConfig's dao scan.
 */
package com.galdelio.modules.sys.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.galdelio.modules.sys.entity.SysConfigEntity;

public interface SystemConfigDao extends BaseMapper<SysConfigEntity> {

}
