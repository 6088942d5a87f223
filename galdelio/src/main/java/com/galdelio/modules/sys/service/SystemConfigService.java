/*
 * IService CRUD for SysConfigEntity rows in sys_config.
 */
package com.galdelio.modules.sys.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.galdelio.modules.sys.entity.SysConfigEntity;

public interface SystemConfigService extends IService<SysConfigEntity> {

}
