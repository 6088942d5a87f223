/*
 * Service contract for Monitor entities, inheriting generic CRUD operations.
 */
package com.galdelio.modules.monitor.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.galdelio.modules.monitor.entity.Monitor;

public interface MonitorService extends IService<Monitor> {
}
