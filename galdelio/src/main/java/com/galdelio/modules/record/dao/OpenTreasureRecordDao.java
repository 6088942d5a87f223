package com.galdelio.modules.record.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.galdelio.modules.record.entity.OpenTreasureRecordEntity;

/**
 * <p>
 * 开宝记录 Mapper 接口
 * </p>
 *
 */
public interface OpenTreasureRecordDao extends BaseMapper<OpenTreasureRecordEntity> {
    /**
     * 获取下一轮开宝记录对象
     */
    OpenTreasureRecordEntity getNextOtr();

}
