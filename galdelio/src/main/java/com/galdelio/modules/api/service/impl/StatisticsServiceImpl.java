/*
 * Implements the statistics service by sending every call straight to the MyBatis-Plus baseMapper
 * (a StatisticsDao). The list queries return whatever the mapper yields. Three aggregate methods
 * (getCurSum, getAllDeduct and getTimes) replace a null sum with 0.0, so callers get a number even
 * when no rows match. The per-id aggregates pass null through unchanged.
 */
package com.galdelio.modules.api.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.galdelio.modules.api.dao.StatisticsDao;
import com.galdelio.modules.api.dto.AgentStatisticsDto;
import com.galdelio.modules.api.dto.AnalysisVO;
import com.galdelio.modules.api.dto.ColdRecordVO;
import com.galdelio.modules.api.dto.OpenRecordVO;
import com.galdelio.modules.api.entity.StatisticsEntity;
import com.galdelio.modules.api.service.StatisticsService;

import java.util.HashMap;
import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 统计表
 *
 */
@Service("statisticsService")
public class StatisticsServiceImpl extends ServiceImpl<StatisticsDao, StatisticsEntity> implements StatisticsService {


    /**
     * Ranking, limit and "current day" filtering all happen in the mapper query; this layer adds
     * nothing.
     */
    @Override
    public List<AgentStatisticsDto> getTop5Agent(){
        return baseMapper.getTop5Agent();
    }

    @Override
    public List<AgentStatisticsDto> getBottom5Agent(){
        return baseMapper.getBottom5Agent();
    }

    @Override
    public List<ColdRecordVO> getColdRecordList(){
        return baseMapper.getColdRecordList();
    }

    @Override
    public List<AgentStatisticsDto> getCurSumAgent(HashMap map){
        return baseMapper.getCurSumAgent(map);
    }

    /**
     * A SQL SUM over zero rows comes back as null, so with no rows today this returns 0.0.
     */
    @Override
    public Double getCurSum(){
       Double ret =  baseMapper.getCurSum();
       if (ret == null)
           ret = Double.valueOf(0);
        return ret;
    }

    /**
     * Same null-to-zero handling as getCurSum, so an empty history yields 0.0.
     */
    @Override
    public Double getAllDeduct(){
        Double ret =  baseMapper.getAllDeduct();
        if (ret == null)
            ret = Double.valueOf(0);
        return ret;
    }

    @Override
    public List<AnalysisVO> getCurList(HashMap map){
        return baseMapper.getCurList(map);
    }


    /**
     * Unlike getCurSum, this has no null guard, so an id with no matching rows may return null and
     * callers must check.
     */
    @Override
    public Double getSumByOpenId(Integer id){
        return baseMapper.getSumByOpenId(id);
    }

    /**
     * Also unguarded; a null from the mapper reaches the caller as is.
     */
    @Override
    public Double getAllDeductById(Integer id){
        return baseMapper.getAllDeductById(id);
    }

    @Override
    public List<AnalysisVO> getListById(HashMap map){
        return baseMapper.getListById(map);
    }

    /**
     * The date string goes to the mapper unparsed, so its format must match what the query
     * compares against.
     */
    @Override
    public List<OpenRecordVO> openTreasureStatistics(String curDate){
        return baseMapper.openTreasureStatistics(curDate);
    }

    /**
     * Any null aggregate, for example when the filters in map match nothing, becomes 0.0.
     */
    @Override
    public Double getTimes(HashMap map){
        Double ret =  baseMapper.getTimes(map);
        if (ret == null)
            ret = Double.valueOf(0);

        return ret;
    }
}
