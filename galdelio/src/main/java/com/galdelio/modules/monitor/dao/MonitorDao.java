/*
 * MyBatis-Plus mapper giving basic CRUD on the Monitor entity.
 */
package com.galdelio.modules.monitor.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.galdelio.modules.monitor.entity.Monitor;

public interface MonitorDao extends BaseMapper<Monitor> {
}
