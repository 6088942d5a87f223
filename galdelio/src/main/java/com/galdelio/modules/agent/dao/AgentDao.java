/*
 * Declares the MyBatis-Plus mapper for agent entities, which inherits the generic CRUD methods and
 * adds none.
 */
package com.galdelio.modules.agent.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.galdelio.modules.agent.entity.AgentEntity;

public interface AgentDao extends BaseMapper<AgentEntity> {
	
}
