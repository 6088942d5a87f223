/*
 * Imports stake records from an uploaded spreadsheet and serves single and paged views of them.
 * The import reads rows starting at the second sheet and takes time and session from a draw record
 * when one is found by id. It maps each row's target name to a stake category id and saves all
 * rows in one batch. The read endpoints turn ids back into names: the agent name for one record,
 * and for each row on a page the session name from cached "scene" dictionary entries and the
 * target name from cached stake categories.
 */
package com.galdelio.modules.record.controller;

import cn.afterturn.easypoi.excel.ExcelImportUtil;
import cn.afterturn.easypoi.excel.entity.ImportParams;
import cn.hutool.core.date.DateUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.galdelio.common.annotation.RequiresAction;
import com.galdelio.common.base.BaseController;
import com.galdelio.common.utils.PageUtils;
import com.galdelio.common.utils.Query;
import com.galdelio.common.utils.R;
import com.galdelio.modules.agent.entity.AgentEntity;
import com.galdelio.modules.agent.service.AgentService;
import com.galdelio.modules.record.dto.StakeExcelVO;
import com.galdelio.modules.record.entity.OpenTreasureRecordEntity;
import com.galdelio.modules.record.entity.StakeRecordEntity;
import com.galdelio.modules.record.service.OpenTreasureRecordService;
import com.galdelio.modules.record.service.StakeRecordService;
import com.galdelio.modules.stakeCategory.entity.StakeCategoryEntity;
import com.galdelio.modules.stakeCategory.service.StakeCategoryService;
import com.galdelio.modules.sys.entity.SysDictEntity;
import com.galdelio.modules.sys.service.SysDictService;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@RestController
@RequestMapping("record/stakerecord")
public class StakeRecordController extends BaseController<StakeRecordService, StakeRecordEntity>{
	@Autowired
	private AgentService agentService;
	@Autowired
	private SysDictService sysDictService;
	@Autowired
	private StakeCategoryService stakeCategoryService;
	@Autowired
	private OpenTreasureRecordService openTreasureRecordService;
	
	
	@RequestMapping(value="importExcelRecord")
    public R importExcelRecord(@RequestParam("file") MultipartFile file,
    		Long openId,Long stakeBy,String stakeByShow,String stakeTime
    		) throws Exception {
		// Rejects a missing or zero-byte upload before any parsing happens.
		if (file == null || file.getSize() == 0) {
			return R.error("文件不能为空!");
		}
        ImportParams params = new ImportParams();
        //默认从下标为0开始读，这里设置为1，即从第二个开始读
        params.setStartSheetIndex(1);
        params.setNeedSave(true);
        List<StakeExcelVO> result;
        // The stream is closed once parsing finishes, even if parsing throws.
        try (InputStream in = file.getInputStream()) {
        	result = ExcelImportUtil.importExcel(in, StakeExcelVO.class, params);
        }
        //查询对应奖场次场次的信息，主要获取开奖时间
        OpenTreasureRecordEntity otr = openId != null ? openTreasureRecordService.getById(openId) : null;
        List<StakeRecordEntity> list = new ArrayList<>();
        StakeRecordEntity vo = null;
        for (StakeExcelVO stakeExcelVO : result) {
        	vo = new StakeRecordEntity();
        	vo.setOpenId(openId);
        	// When no draw record is found, either because openId is null or because no row has
        	// that id, the time is parsed from stakeTime and the session stays null.
        	vo.setStakeTime(otr != null ? otr.getOtTime() : DateUtil.parse(stakeTime));
        	vo.setStakeSession(otr != null ? otr.getOtSession() : null);
        	vo.setStakeBy(stakeBy);
        	vo.setStakeMoney(stakeExcelVO.getStakeMoney());
        	// Target names must match a category name exactly, including case. An unknown name
        	// stores a null target.
        	vo.setStakeTarget(getTargetId(stakeExcelVO.getStakeTargetShow()));
        	vo.setStakeByShow(stakeByShow);
        	list.add(vo);
		}
        // Every row shares the same openId, stakeBy and stakeByShow. An empty sheet saves nothing
        // and returns an empty list.
        service.saveBatch(list);
        return R.ok().put("data", list);
    }
	
	
	/**
	 * Overwrites the stored display name with the current name of the agent in stakeBy, or null if
	 * no agent has that id. A missing record is returned as a null entity.
	 */
	@RequestMapping(value="/infoStake/{id}")
	@RequiresAction(value = "list")
    public R infoStake(@PathVariable("id") Long id) {
        StakeRecordEntity entity = service.getById(id);
        if (entity != null) {
        AgentEntity agent = agentService.getById(entity.getStakeBy());
		entity.setStakeByShow(agent != null ? agent.getName() : null);
        }
        return R.ok().put("entity", entity);
    }
	
	
	
    @RequestMapping("/listPage")
    @RequiresAction(value = "list")
    public R listPage(@RequestParam Map<String, Object> params, StakeRecordEntity t) {
        QueryWrapper<StakeRecordEntity> ew = new QueryWrapper(t);
        // Filters are added only when present and non-empty. The time bounds are inclusive, and
        // the session is compared as text.
        if (params.get("id") != null && StringUtils.isNotEmpty(params.get("id").toString())) {
        	ew.eq("id", params.get("id"));
		}
		if (params.get("queryStartTime") != null && StringUtils.isNotEmpty(params.get("queryStartTime").toString())) {
			ew.ge("stake_time", params.get("queryStartTime"));// 注单时间
		}
		if (params.get("queryEndTime") != null && StringUtils.isNotEmpty(params.get("queryEndTime").toString())) {
			ew.le("stake_time", params.get("queryEndTime"));// 注单时间
		}
		if (params.get("querySession") != null && StringUtils.isNotEmpty(params.get("querySession").toString())) {
			ew.eq("stake_session", params.get("querySession").toString());
		}
		if (params.get("queryUser") != null && StringUtils.isNotEmpty(params.get("queryUser").toString())) {
			// Contains-style match on the stored member account display name.
			ew.like("stake_by_show", params.get("queryUser"));// 会员账号
		}
		// Placing the ordering after the filters does not change the result. Rows are newest
		// first, then by higher session.
		ew.orderBy(true, false, "stake_time", "stake_session");
		// Names are resolved below only for the rows of this page.
		IPage<StakeRecordEntity> list = service.page(new Query(params).getPage(), ew);
		List<StakeRecordEntity> result = list.getRecords();
		for (StakeRecordEntity stakeRecordEntity : result) {
			stakeRecordEntity.setStakeSessionShow(getDictName(stakeRecordEntity.getStakeSession() + ""));
			stakeRecordEntity.setStakeTargetShow(getTarget(stakeRecordEntity.getStakeTarget()));
		}
		PageUtils page = new PageUtils(list);
        return R.ok().put("page", page);
    }
    
	
	
	
	
	
	private OpenTreasureRecordEntity getOtr(List<OpenTreasureRecordEntity> list,Date time,String stakeSession) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		String timeStr = format.format(time);
		OpenTreasureRecordEntity otr = null;
		for (OpenTreasureRecordEntity otrObj : list) {
			if (stakeSession.equals(String.valueOf(otrObj.getOtSession())) && timeStr.equals(format.format(otrObj.getOtTime()))) {
				otr = otrObj;
				break;
			}
		}
		return otr;
	}
	
	private Long getAgentId(String name) {
		Long ret = null;
		List<AgentEntity> list = agentService.getCache();
		if (list != null) {
			for (AgentEntity agent : list) {
				if (agent.getName().equals(name)) {
					ret = agent.getId();
				}
			}
		}
		return ret;
	}
	
	/**
	 * Exact, case-sensitive name match that keeps scanning, so with duplicate names the last id
	 * wins. Returns null when nothing matches or the cache is null.
	 */
	private Long getTargetId(String name) {
		Long ret = null;
		List<StakeCategoryEntity> list = stakeCategoryService.getCache();
		if (list != null) {
			for (StakeCategoryEntity stakeCategoryEntity : list) {
				if (stakeCategoryEntity.getName().equals(name)) {
					ret = stakeCategoryEntity.getId();
				}
			}
		}
		return ret;
	}
	
	/**
	 * First "scene" entry whose code matches case-insensitively wins. A null session arrives as
	 * the text "null".
	 */
	private String getDictName(String code) {
		List<SysDictEntity> list = sysDictService.getCacheDict();
		String dictName = null;
		for (SysDictEntity sysDictEntity : list) {
			if (sysDictEntity.getType().equals("scene") && sysDictEntity.getCode().equalsIgnoreCase(code)) {
				dictName = sysDictEntity.getValue();
				break;
			}
		}
		return dictName;
	}
	
	private String getDictCode(String name) {
		List<SysDictEntity> list = sysDictService.getCacheDict();
		String dictCode = null;
		for (SysDictEntity sysDictEntity : list) {
			if (sysDictEntity.getType().equals("scene") && sysDictEntity.getValue().equalsIgnoreCase(name)) {
				dictCode = sysDictEntity.getCode();
				break;
			}
		}
		return dictCode;
	}
	
	/**
	 * Keeps scanning after a match, so duplicate ids resolve to the last name. A null id or a
	 * missing cache gives "未知".
	 */
	private String getTarget(Long id) {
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
}
