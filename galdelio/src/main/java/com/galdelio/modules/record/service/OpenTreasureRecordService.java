package com.galdelio.modules.record.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.galdelio.modules.record.entity.OpenTreasureRecordEntity;

/**
 * <p>
 * 开宝记录 服务类
 * </p>
 *
 */
public interface OpenTreasureRecordService extends IService<OpenTreasureRecordEntity> {
    /**
     * 获取下一轮开宝记录对象
     */
    OpenTreasureRecordEntity getNextOtr();

}
