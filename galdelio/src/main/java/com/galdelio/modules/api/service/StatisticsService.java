/*
 * Declares the statistics service over StatisticsEntity; extending the MyBatis-Plus IService means
 * basic CRUD comes with it, and the methods here add reporting queries. These cover daily agent
 * rankings by winning turnover, cold records, profit and loss totals (today, all-time, and per
 * id), per-agent analysis lists, and open and prediction records for a date. The HashMap
 * parameters carry loosely typed filter entries straight to the data layer.
 */
package com.galdelio.modules.api.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.galdelio.modules.api.dto.AgentStatisticsDto;
import com.galdelio.modules.api.dto.AnalysisVO;
import com.galdelio.modules.api.dto.ColdRecordVO;
import com.galdelio.modules.api.dto.OpenRecordVO;
import com.galdelio.modules.api.entity.StatisticsEntity;

import java.util.HashMap;
import java.util.List;

/**
 * 统计表
 *
 */
public interface StatisticsService extends IService<StatisticsEntity>{
    /**
     * 获取当日中奖流水排行前5的代理数据
     * @return 代理总信息
     */
    List<AgentStatisticsDto> getTop5Agent();

    /**
     * 获取当日中奖流水排行后5的代理数据
     */
    List<AgentStatisticsDto> getBottom5Agent();

    /**
     * 获取当日未中奖数8开奖记录数
     */
    List<ColdRecordVO> getColdRecordList();

    /**
     * 获取当日盈亏和 通过代理分组
     * @return 代理总信息
     */
    List<AgentStatisticsDto> getCurSumAgent(HashMap map);

   /**
     * 获取当日盈亏和
     * @return 总盈亏
     */
    Double getCurSum();

   /**
    * 历史累计盈亏
    * @return 历史累计盈亏
    */

    Double getAllDeduct();

    /**
     * 在代理分组下的 盈亏数 流水数
     * @param map
     * @return
     */
    List<AnalysisVO> getCurList(HashMap map);

   /**
     * 根据Id获取当日盈亏和
     * @return 总盈亏
     */
    Double getSumByOpenId(Integer id);

    /**
     * 根据代理id 历史累计盈亏
     * @return 历史累计盈亏
     */

    Double getAllDeductById(Integer id);

    /**
     * 条件查询 在代理分组下的 盈亏数 流水数
     * @param map
     * @return
     */
    List<AnalysisVO> getListById(HashMap map);

    /**
     * 根据日期获取当日的开奖记录和预测记录
     * @param curDate
     * @return
     */
    List<OpenRecordVO> openTreasureStatistics(String curDate);

    /**
     * Returns a single Double aggregated from the filter entries in map; the implementation turns
     * an absent result into zero.
     */
    Double getTimes(HashMap map);
}
