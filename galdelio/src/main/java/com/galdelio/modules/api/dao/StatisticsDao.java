/*
 * Mapper for statistics queries. It inherits MyBatis-Plus CRUD over the table bound by
 * StatisticsEntity, and adds queries that return agent totals, cold records, analysis rows, open
 * records and summed Double values.
 */
package com.galdelio.modules.api.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.galdelio.modules.api.dto.AgentStatisticsDto;
import com.galdelio.modules.api.dto.AnalysisVO;
import com.galdelio.modules.api.dto.ColdRecordVO;
import com.galdelio.modules.api.dto.OpenRecordVO;
import com.galdelio.modules.api.entity.StatisticsEntity;

import java.util.HashMap;
import java.util.List;

public interface StatisticsDao extends BaseMapper<StatisticsEntity> {
    List<AgentStatisticsDto> getTop5Agent();
    List<AgentStatisticsDto> getBottom5Agent();

    List<ColdRecordVO> getColdRecordList();

    /**
     * The result is a boxed Double and may be null, so unboxing it without a check throws
     * NullPointerException.
     */
    Double getCurSum();

    Double getAllDeduct();

    /**
     * The raw HashMap carries query parameters. This interface does not fix the keys, so callers
     * and the mapped SQL must agree on them.
     */
    List<AnalysisVO> getCurList(HashMap map);

    List<OpenRecordVO> openTreasureStatistics(String curDate);

    Double getTimes(HashMap map);

    Double getSumByOpenId(Integer openid);

    Double getAllDeductById(Integer openid);

    List<AnalysisVO> getListById(HashMap map);

    List<AgentStatisticsDto> getCurSumAgent(HashMap map);
}
