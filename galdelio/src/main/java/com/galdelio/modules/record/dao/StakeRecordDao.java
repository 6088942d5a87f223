package com.galdelio.modules.record.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.galdelio.modules.record.entity.StakeRecordEntity;

/**
 * <p>
 * 押宝记录 Mapper 接口
 * </p>
 *
 */
public interface StakeRecordDao extends BaseMapper<StakeRecordEntity> {

}
