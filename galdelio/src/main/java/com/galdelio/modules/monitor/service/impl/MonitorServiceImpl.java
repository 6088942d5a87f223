/*
 * Spring bean named "monitorService" that implements the Monitor service contract by inheriting
 * MyBatis-Plus's generic CRUD logic over MonitorDao, adding no methods of its own.
 */
package com.galdelio.modules.monitor.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.galdelio.modules.monitor.dao.MonitorDao;
import com.galdelio.modules.monitor.entity.Monitor;
import com.galdelio.modules.monitor.service.MonitorService;

import org.springframework.stereotype.Service;

@Service("monitorService")
public class MonitorServiceImpl extends ServiceImpl<MonitorDao, Monitor> implements MonitorService {
}
