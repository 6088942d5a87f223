/*
 * Agent service that keeps the full agent list in a one-entry FIFO cache keyed by this class's
 * name. getCache loads the list from the mapper on a miss. save and updateById clear the cache
 * before writing, so the next read reloads.
 */
package com.galdelio.modules.agent.service.impl;

import cn.hutool.cache.Cache;
import cn.hutool.cache.CacheUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.galdelio.modules.agent.dao.AgentDao;
import com.galdelio.modules.agent.entity.AgentEntity;
import com.galdelio.modules.agent.service.AgentService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 代理人
 */
@Service("agentService")
public class AgentServiceImpl extends ServiceImpl<AgentDao, AgentEntity> implements AgentService {

    /**
     * A capacity of 1 is enough because the only key ever stored is the class name.
     */
    private Cache<String, List<AgentEntity>> fifoCache = CacheUtil.newFIFOCache(1);

    @Override
    public   List<AgentEntity> getCache() {
        List<AgentEntity> list = fifoCache.get(this.getClass().getName());
        // An empty list counts as a miss, so an empty table is queried again on every call.
        if (list == null || list.size() == 0) {
            list = baseMapper.selectList(new QueryWrapper<AgentEntity>());
            fifoCache.put(this.getClass().getName(), list);
        }
        return list;
    }

    @Override
    public boolean save(AgentEntity entity) {
        fifoCache.clear();
        return retBool(baseMapper.insert(entity));
    }

    @Override
    public boolean updateById(AgentEntity entity) {
        fifoCache.clear();
        return retBool(baseMapper.updateById(entity));
    }
}
