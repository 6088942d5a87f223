/*
 * Spring bean stakeRecordService with no logic of its own: every operation is the generic
 * MyBatis-Plus CRUD inherited from ServiceImpl over StakeRecordDao.
 */
package com.galdelio.modules.record.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.galdelio.modules.record.dao.StakeRecordDao;
import com.galdelio.modules.record.entity.StakeRecordEntity;
import com.galdelio.modules.record.service.StakeRecordService;

import org.springframework.stereotype.Service;

@Service("stakeRecordService")
public class StakeRecordServiceImpl extends ServiceImpl<StakeRecordDao, StakeRecordEntity>
		implements StakeRecordService {

	
}
