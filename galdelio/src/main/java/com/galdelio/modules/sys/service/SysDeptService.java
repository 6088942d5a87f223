/*
 * IService CRUD for departments, implemented by SysDeptServiceImpl.
 */
package com.galdelio.modules.sys.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.galdelio.modules.sys.entity.SysDeptEntity;

public interface SysDeptService extends IService<SysDeptEntity> {

}
