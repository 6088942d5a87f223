/*
 * Service contract for stake categories: generic MyBatis-Plus CRUD plus a parent-keyed tree lookup
 * and a cached list of all categories.
 */
package com.galdelio.modules.stakeCategory.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.galdelio.modules.stakeCategory.entity.StakeCategoryEntity;
import com.galdelio.modules.sys.dto.AreaTreeDTO;

import java.util.List;

/**
 * @Description: 项目种类
 */
public interface StakeCategoryService extends IService<StakeCategoryEntity> {

	public List<AreaTreeDTO> getTree(String pId);

	public List<StakeCategoryEntity> getCache();
}
