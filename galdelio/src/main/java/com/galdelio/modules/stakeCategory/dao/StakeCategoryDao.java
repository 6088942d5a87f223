/*
 * MyBatis-Plus mapper for t_stake_category rows, adding a tree query keyed by a parent id that
 * returns AreaTreeDTO nodes.
 */
package com.galdelio.modules.stakeCategory.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.galdelio.modules.stakeCategory.entity.StakeCategoryEntity;
import com.galdelio.modules.sys.dto.AreaTreeDTO;

import java.util.List;

/**
 * @Description: 项目种类
 */
public interface StakeCategoryDao extends BaseMapper<StakeCategoryEntity> {

	public List<AreaTreeDTO> getTree(String pId);
}
