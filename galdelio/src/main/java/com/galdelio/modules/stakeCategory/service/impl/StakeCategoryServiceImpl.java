/*
 * Implements the stake category service around one in-memory copy of the whole table. getCache
 * loads every row on a miss and reuses it afterwards, while save, updateById, removeById and
 * removeByIds each clear that copy before writing so the next read reloads from the database.
 * getTree passes straight through to the mapper.
 */
package com.galdelio.modules.stakeCategory.service.impl;

import cn.hutool.cache.Cache;
import cn.hutool.cache.CacheUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.galdelio.modules.stakeCategory.dao.StakeCategoryDao;
import com.galdelio.modules.stakeCategory.entity.StakeCategoryEntity;
import com.galdelio.modules.stakeCategory.service.StakeCategoryService;
import com.galdelio.modules.sys.dto.AreaTreeDTO;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 项目种类
 */
@Service("stakeCategoryService")
public class StakeCategoryServiceImpl extends ServiceImpl<StakeCategoryDao, StakeCategoryEntity> implements StakeCategoryService {

	/**
	 * FIFO cache of capacity one holding a single entry keyed by this class's name; as a field of
	 * a singleton Spring bean it is shared by all requests.
	 */
	private Cache<String, List<StakeCategoryEntity>> fifoCache = CacheUtil.newFIFOCache(1);

	@Override
	public List<AreaTreeDTO> getTree(String pId) {
		return baseMapper.getTree(pId);
	}

	@Override
	public List<StakeCategoryEntity> getCache() {
		List<StakeCategoryEntity> list = fifoCache.get(this.getClass().getName());
		// An empty list counts as a miss, so an empty table is queried again on every call rather
		// than cached.
		if (list == null || list.size() == 0) {
			// No conditions are added, unlike listByPage, so rows are loaded whatever their
			// del_flag.
			list = baseMapper.selectList(new QueryWrapper<StakeCategoryEntity>());
			fifoCache.put(this.getClass().getName(), list);
		}
		return list;
	}

	@Override
	public boolean save(StakeCategoryEntity entity) {
		// Invalidate the cached list on every write
		fifoCache.clear();
		// retBool maps the affected-row count to true when at least one row was inserted.
		return super.retBool(baseMapper.insert(entity));
	}

	@Override
	public boolean updateById(StakeCategoryEntity entity) {
		fifoCache.clear();
		return super.retBool(baseMapper.updateById(entity));
	}

	@Override
	public boolean removeById(Serializable id) {
		fifoCache.clear();
		// The cache is cleared before the delete runs, so a failed delete still forces one reload.
		return super.removeById(id);
	}

	@Override
	public boolean removeByIds(Collection<?> list) {
		fifoCache.clear();
		return super.removeByIds(list);
	}
}
