/*
 * MyBatis-Plus mapper for sys_area; beside BaseMapper CRUD, getAreaTree maps a pId string to a
 * list of AreaTreeDTO nodes.
 */
package com.galdelio.modules.sys.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.galdelio.modules.sys.entity.SysAreaEntity;
import com.galdelio.modules.sys.dto.AreaTreeDTO;

import java.util.List;

public interface SysAreaDao extends BaseMapper<SysAreaEntity> {

    List<AreaTreeDTO> getAreaTree(String pId);
}
