package com.galdelio.modules.record.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.galdelio.modules.record.entity.StakeRecordEntity;

/**
 * <p>
 * 押宝记录 服务类
 * </p>
 *
 */
public interface StakeRecordService extends IService<StakeRecordEntity> {

}
