/*
 * Serves a paged listing of agent records. Only rows whose del_flag is 0 are included, and request
 * parameters can narrow the result by exact id and by a name match. The page object and the filter
 * values both come from the same request parameter map.
 */
package com.galdelio.modules.agent.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.galdelio.common.annotation.RequiresAction;
import com.galdelio.common.base.BaseController;
import com.galdelio.common.utils.PageUtils;
import com.galdelio.common.utils.Query;
import com.galdelio.common.utils.R;
import com.galdelio.modules.agent.entity.AgentEntity;
import com.galdelio.modules.agent.service.AgentService;

import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 代理人
 *
 */
@RestController
@RequestMapping("agent/agent")
public class AgentController  extends BaseController<AgentService,AgentEntity> {
    @RequestMapping("/listByPage")
    @RequiresAction("list")
    public R listByPage(@RequestParam Map<String, Object> params, AgentEntity t) {

        QueryWrapper<AgentEntity> ew = new QueryWrapper<AgentEntity>();//初始化构造器
        ew.eq("del_flag",0);
        // A parameter counts only when it is present and its string form is non-empty, so a blank
        // id adds no condition.
        if (params.get("id") != null && StringUtils.isNotEmpty(params.get("id").toString())) {
            ew.eq("id",params.get("id"));
        }
        if (params.get("name") != null && StringUtils.isNotEmpty(params.get("name").toString())) {
            // MyBatis-Plus like wraps the value in wildcards on both sides, so any name containing
            // the text matches.
            ew.like("name",params.get("name"));
        }
        // All conditions added to the wrapper are combined with AND before the paged query runs.
        IPage<AgentEntity> list = service.page(new Query<AgentEntity>(params).getPage(),ew);

        PageUtils page = new PageUtils(list);

        return R.ok().put("page", page);
    }
}
