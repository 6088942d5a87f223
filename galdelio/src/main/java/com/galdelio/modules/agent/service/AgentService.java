package com.galdelio.modules.agent.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.galdelio.modules.agent.entity.AgentEntity;

import java.util.List;

/**
 * 代理人
 *
 */
public interface AgentService extends IService<AgentEntity> {
    /**
     * 返回查询缓存
     * @return
     */
    List<AgentEntity> getCache();
}
