/*
 * Exposes system configuration rows through the MyBatis-Plus ServiceImpl base class with
 * SystemConfigDao as the mapper. It declares no methods of its own.
 */
package com.galdelio.modules.sys.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.galdelio.modules.sys.dao.SystemConfigDao;
import com.galdelio.modules.sys.entity.SysConfigEntity;
import com.galdelio.modules.sys.service.SystemConfigService;

import org.springframework.stereotype.Service;

@Service
public class SystemConfigServiceImpl extends ServiceImpl<SystemConfigDao, SysConfigEntity> implements SystemConfigService {


}
