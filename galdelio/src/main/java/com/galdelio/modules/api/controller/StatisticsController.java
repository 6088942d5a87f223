/*
 * REST endpoints under api/Statistics that feed dashboards. They cover agent rankings, agent sums
 * for one session, daily open statistics, cold records, the current open record for the navigation
 * bar, and forecast analysis for the latest or a chosen open record. Most figures come from
 * StatisticsService. The two analysis endpoints compute each agent's forecast and refund in this
 * class, using threshold and times from department 10000. Private helpers resolve session names,
 * opening times and stake categories from the cached dictionary and category lists.
 */
package com.galdelio.modules.api.controller;

import cn.hutool.core.date.DateUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.galdelio.common.base.BaseController;
import com.galdelio.common.utils.Query;
import com.galdelio.common.utils.R;
import com.galdelio.modules.api.dto.AgentStatisticsDto;
import com.galdelio.modules.api.dto.AnalysisVO;
import com.galdelio.modules.api.dto.ColdRecordVO;
import com.galdelio.modules.api.dto.OpenRecordVO;
import com.galdelio.modules.api.entity.StatisticsEntity;
import com.galdelio.modules.api.service.StatisticsService;
import com.galdelio.modules.record.entity.OpenTreasureRecordEntity;
import com.galdelio.modules.record.service.OpenTreasureRecordService;
import com.galdelio.modules.stakeCategory.entity.StakeCategoryEntity;
import com.galdelio.modules.stakeCategory.service.StakeCategoryService;
import com.galdelio.modules.sys.entity.SysDeptEntity;
import com.galdelio.modules.sys.entity.SysDictEntity;
import com.galdelio.modules.sys.service.SysDeptService;
import com.galdelio.modules.sys.service.SysDictService;
import com.galdelio.modules.wechat.service.WechatService;

import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("api/Statistics")
public class StatisticsController  extends BaseController<StatisticsService,StatisticsEntity> {

    @Autowired
    private OpenTreasureRecordService openTreasureRecordService;
    @Autowired
    private SysDictService sysDictService;
    @Autowired
    private SysDeptService sysDeptService;
    @Autowired
    private StakeCategoryService stakeCategoryService;
    @Autowired
    private WechatService wechatService;

    @RequestMapping("/agentTop5Statistics")
    public R agentTop5Statistics(@RequestParam Map<String, Object> params) {
        List<AgentStatisticsDto> list = service.getTop5Agent();

        return R.ok().put("data", list);
    }

    @RequestMapping("/agentBottom5Statistics")
    public R agentBottom5Statistics(@RequestParam Map<String, Object> params) {
        List<AgentStatisticsDto> list = service.getBottom5Agent();
        // Sorts by sum, largest first. The comparator needs every sum to be non-null.
        list.sort(Comparator.comparing(AgentStatisticsDto::getSum).reversed());
        return R.ok().put("data", list);
    }

    @RequestMapping("/getCurSumAgent")
    public R getCurSumAgent(@RequestParam Map<String, Object> params) {
        // A missing id or 0 returns the error below. A non-numeric id throws NumberFormatException
        // from parseInt.
        Integer id = params.get("id") != null ? Integer.parseInt((String) params.get("id")) : null;
        if (null == id || 0 == id) {
            return R.error("场次信息有误");
        }

        // Passes the whole request parameter map, id included, to the service.
        List<AgentStatisticsDto> list = service.getCurSumAgent((HashMap)params);
        list.sort(Comparator.comparing(AgentStatisticsDto::getSum).reversed());
        return R.ok().put("data", list);
    }

    @RequestMapping("/OpenTreasureStatistics")
    public R OpenTreasureStatistics(String curtime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // When curtime is absent or empty, the server's current date is used, formatted as
        // yyyy-MM-dd.
        curtime = StringUtils.isNotEmpty(curtime)?curtime:sdf.format(new Date());
        List<OpenRecordVO> list = service.openTreasureStatistics(curtime);
        return R.ok().put("data", list);
    }

    @RequestMapping("/LesserOpenTreasure")
    public R LesserOpenTreasure(@RequestParam Map<String, Object> params) {
        List<ColdRecordVO> list = service.getColdRecordList();
        return R.ok().put("data", list);
    }


    /**
     * 导航栏显示的当前开宝记录：取最近两条已开宝记录，第一条未到开宝时间则取第二条
     *
     * */
    @RequestMapping("/CurrentOpenTreasure")
    public R currentOpenTreasure(@RequestParam Map<String, Object> params){
        SimpleDateFormat sdf=new SimpleDateFormat(  "yyyy年MM月dd日" );
        QueryWrapper<OpenTreasureRecordEntity> ew = new QueryWrapper<OpenTreasureRecordEntity>();//初始化构造器
        // Orders by ot_time and then ot_session, both descending because isAsc is false, so the
        // newest record comes first.
        ew.orderBy(true,false,"ot_time","ot_session");
        ew.eq("ot_status","1");
        // The size set here overrides the one Query built, so at most the two newest records with
        // ot_status 1 are fetched.
        IPage<OpenTreasureRecordEntity> list = openTreasureRecordService.page(new Query<OpenTreasureRecordEntity>(params).getPage().setSize(2),ew);

        OpenTreasureRecordEntity openTreasureRecordEntity = null;
        List<OpenTreasureRecordEntity> result = list.getRecords();
        // With fewer than two records, the response data is null.
        if(result!=null && result.size()>1){
            openTreasureRecordEntity = result.get(0);
            // If the newest record's opening time has not yet been reached, the second record is
            // used instead, and that one is not checked.
            if(!isOpen(openTreasureRecordEntity)){
                openTreasureRecordEntity = result.get(1);
            }
            // The category is looked up in the cached stake-category list. When no id matches,
            // showotTarget stays null.
            if(openTreasureRecordEntity.getOtTarget()!=null){
                openTreasureRecordEntity.setStakeCategoryEntity(getTarget(openTreasureRecordEntity.getOtTarget()));
                String showotTarget = openTreasureRecordEntity!=null&&openTreasureRecordEntity.getStakeCategoryEntity()!=null?openTreasureRecordEntity.getStakeCategoryEntity().getName():null;
                openTreasureRecordEntity.setShowotTarget(showotTarget);
            }
            // The session code is turned into a string to match dictionary codes of type scene. If
            // nothing matches, the shown session is null.
            openTreasureRecordEntity.setShowotSession(getDictName(openTreasureRecordEntity.getOtSession()+""));
        }
        return R.ok().put("data", openTreasureRecordEntity);
    }


    /**
     * 指定机构最新开宝记录分析
     *
     * 总获利：机构总流水 – 总退水
     * 预估：总获利 - 代理流水 * 预估系数
     * 预估绝对值大于预警值时计入预警，
     * 计算差值：（预估绝对值 - 预警值 ） / 预警乘次数
     *
     * */
    @RequestMapping("/analysis")
    public R analysis(@RequestParam Map<String, Object> params){
        // Department 10000 supplies threshold and times, and both ids are passed to the service
        // queries as id and pid.
        Integer id = 10000;
        Integer pid = 10001;
        HashMap<String,Integer> map = new HashMap<>();
        SysDeptEntity sysDeptEntity = sysDeptService.getById(id);
        // A missing department or a null threshold ends the request with an error before any
        // totals are computed.
        if(sysDeptEntity==null||sysDeptEntity.getThreshold()==null){
            return R.error("未查询到机构信息");
        }
        map.put("id",id);
        map.put("pid",pid);
        //获得预估系统
        Double times = service.getTimes(map);
        //获得总流水
        double sum = service.getCurSum();
        //获得总退水
        double deduct = service.getAllDeduct();
        //预警数量
        int alarmTotal = 0;

        //总获利为所有流水-所有退水
        double cost = sum-deduct;
        // Each agent's forecast is cost - sum * times. For example, sum 1000 and deduct 200 give
        // cost 800, and an agent with sum 300 and times 2 gets 800 - 600 = 200.
        List<AnalysisVO> list = service.getCurList(map);
        for(AnalysisVO analysisVO:list){
            if(analysisVO.getSum()!=null){
                analysisVO.setForecast(cost - analysisVO.getSum()*times);
            }else{
                analysisVO.setForecast(cost);
                analysisVO.setSum(0.00);
            }
            // Example: forecast -500, threshold 300 and department times 4 give refund (500 - 300)
            // / 4 = 50 and one alarm. A forecast whose absolute value equals the threshold raises
            // no alarm.
            if(Math.abs(analysisVO.getForecast())>sysDeptEntity.getThreshold()){
                alarmTotal++;
                analysisVO.setRefund((Math.abs(analysisVO.getForecast()) - sysDeptEntity.getThreshold())/sysDeptEntity.getTimes());
            }else{
                analysisVO.setRefund(0.00);
            }
        }

        // Sorting happens after the loop because the loop replaces null sums with 0.
        list.sort(Comparator.comparing(AnalysisVO::getSum).reversed());
        // The session name and date shown come from getNextOtr. Both are null when it returns
        // null.
        OpenTreasureRecordEntity otr = openTreasureRecordService.getNextOtr();
        Map<String,Object> mapData = new HashMap<>();
        mapData.put("list",list);
        mapData.put("CurrentSession",otr!=null?getDictName(otr.getOtSession()+""):null);
        mapData.put("date",otr!=null?otr.getOtTime():null);
        // Total is the turnover before deductions, not cost.
        mapData.put("Total",sum);
        mapData.put("AlarmTotal",alarmTotal);
        return R.ok().put("data", mapData);
    }

    /**
     * Scans the cached dictionary for an entry of type scene whose code matches, ignoring case.
     * The first match wins, and null is returned when nothing matches.
     */
    private String getDictName(String code){
        List<SysDictEntity> list = sysDictService.getCacheDict();
        String dictName = null;
        for(SysDictEntity sd:list){
            if(sd.getType().equals("scene")&&sd.getCode().equalsIgnoreCase(code)){
                dictName = sd.getValue();
                break;
            }
        }
        return dictName;
    }

    /**
     * Scans the whole cached list without breaking, so if ids repeat, the last match wins. Returns
     * null when nothing matches or the cache is null.
     */
    private StakeCategoryEntity getTarget(Long id) {
        StakeCategoryEntity ret = null;
        List<StakeCategoryEntity> list = stakeCategoryService.getCache();
        if (list != null) {
            for (StakeCategoryEntity stakeCategoryEntity : list) {
                if (stakeCategoryEntity.getId().equals(id)) {
                    ret = stakeCategoryEntity;
                }
            }
        }
        return ret;
    }


    /**
     * Same scan as getTarget but returns the category name, defaulting to "未知" when no id matches.
     */
    private String getTargetName(Long id) {
        String ret = "未知";
        List<StakeCategoryEntity> list = stakeCategoryService.getCache();
        if (list != null) {
            for (StakeCategoryEntity stakeCategoryEntity : list) {
                if (stakeCategoryEntity.getId().equals(id)) {
                    ret = stakeCategoryEntity.getName();
                }
            }
        }
        return ret;
    }

    /**
     * Finds the scene dictionary entry for the record's session; its remarks hold a time of day in
     * HH:mm:ss. That time is joined with the record's date, so remarks 20:30:00 mean 20:30:00 on
     * the ot_time day. Returns false when no entry matches.
     */
    private boolean isOpen(OpenTreasureRecordEntity openTreasureRecordEntity){
        List<SysDictEntity> list = sysDictService.getCacheDict();
        for(SysDictEntity sd:list){
            if(sd.getType().equals("scene")&&sd.getCode().equalsIgnoreCase(openTreasureRecordEntity.getOtSession()+"")){
                String dateStr = sd.getRemarks();
                //开宝日期与场次时间拼接，判断当前时间是否已到开宝时间
                String formatDate = DateUtil.formatDate(openTreasureRecordEntity.getOtTime());
                Date date = DateUtil.parse(formatDate+" "+dateStr,"yyyy-MM-dd HH:mm:ss");
                // Reaching the exact instant already counts as open, because the check is >=.
                return DateUtil.date().getTime()>=date.getTime();
            }
        }
        return false;
    }

    /**
     * 指定开宝记录的历史分析
     *
     * 预警值：
     * 计算差值：（预估绝对值 - 预警值 ） / 预警乘次数
     *
     * */
    @RequestMapping("/hisAnalysis")
    public R hisAnalysis(@RequestParam Map<String, Object> params){
        Integer id = 10000;
        Integer pid = 10001;
        // open_id is required. A missing value or 0 returns an error, and a non-numeric value
        // throws NumberFormatException.
        Integer openId = params.get("open_id") != null ? Integer.parseInt((String) params.get("open_id")) : null;
        if (null == openId || 0 == openId) {
            return R.error("没有开宝查询条件");
        }
        HashMap<String,Integer> map = new HashMap<>();
        SysDeptEntity sysDeptEntity = sysDeptService.getById(id);
        if(sysDeptEntity==null||sysDeptEntity.getThreshold()==null){
            return R.error("未查询到机构信息");
        }
        map.put("id",id);
        map.put("pid",pid);
        // The map carries id, pid and open_id to getTimes and getListById.
        map.put("open_id",openId);
        //获得预估系统
        Double times = service.getTimes(map);
        //获得总流水
        Double sum = service.getSumByOpenId(openId);
        //获得总退水
        double deduct = service.getAllDeductById(openId);
        //预警数量
        int alarmTotal = 0;

        //总获利为所有流水-所有退水
        double cost = sum-deduct;
        // Applies the same forecast, alarm and refund rules as analysis, using totals fetched by
        // open_id.
        List<AnalysisVO> list = service.getListById(map);
        for(AnalysisVO analysisVO:list){
            if(analysisVO.getSum()!=null){
                analysisVO.setForecast(cost - analysisVO.getSum()*times);
            }else{
                analysisVO.setForecast(cost);
                analysisVO.setSum(0.00);
            }
            if(Math.abs(analysisVO.getForecast())>sysDeptEntity.getThreshold()){
                alarmTotal++;
                analysisVO.setRefund((Math.abs(analysisVO.getForecast()) - sysDeptEntity.getThreshold())/sysDeptEntity.getTimes());
            }else{
                analysisVO.setRefund(0.00);
            }
        }

        list.sort(Comparator.comparing(AnalysisVO::getSum).reversed());

        Map<String,Object> mapData = new HashMap<>();
        mapData.put("list",list);
        // Unlike analysis, no session name or date is returned.
        mapData.put("Total",sum);
        mapData.put("AlarmTotal",alarmTotal);
        return R.ok().put("data", mapData);
    }

    /**
     * Mapped to /login, it calls wechatService.login and returns an empty success response.
     */
    @RequestMapping("/login")
    public R list(@RequestParam Map<String, Object> params) {
        wechatService.login();
        return R.ok();
    }

}
