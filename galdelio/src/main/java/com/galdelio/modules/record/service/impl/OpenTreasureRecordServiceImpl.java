/*
 * Spring service for open-treasure records: all CRUD comes from MyBatis-Plus ServiceImpl over
 * OpenTreasureRecordDao, plus one lookup that hands straight to the mapper's getNextOtr query.
 */
package com.galdelio.modules.record.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.galdelio.modules.record.dao.OpenTreasureRecordDao;
import com.galdelio.modules.record.entity.OpenTreasureRecordEntity;
import com.galdelio.modules.record.service.OpenTreasureRecordService;

import org.springframework.stereotype.Service;

@Service("openTreasureRecordService")
public class OpenTreasureRecordServiceImpl extends ServiceImpl<OpenTreasureRecordDao, OpenTreasureRecordEntity>
		implements OpenTreasureRecordService {

	@Override
	public OpenTreasureRecordEntity getNextOtr() {
		// No arguments are passed, so the mapper's query alone decides which record is returned.
		return baseMapper.getNextOtr();
	}
}
