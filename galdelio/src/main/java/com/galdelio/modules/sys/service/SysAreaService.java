/*
 * Service over sys_area offering IService CRUD plus getAreaTree, a flat AreaTreeDTO list for a pId
 * string.
 */
package com.galdelio.modules.sys.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.galdelio.modules.sys.entity.SysAreaEntity;
import com.galdelio.modules.sys.dto.AreaTreeDTO;

import java.util.List;

public interface SysAreaService extends IService<SysAreaEntity> {

    List<AreaTreeDTO> getAreaTree(String pId);
}
