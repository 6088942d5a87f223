/*
 * Serves paged lists of draw records. Both endpoints build the same query from the bound entity
 * plus optional time and session filters, page it through the inherited service, then fill each
 * row's display fields. The session name comes from cached "scene" dictionary entries and the
 * target name from cached stake categories.
 */
package com.galdelio.modules.record.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.galdelio.common.annotation.RequiresAction;
import com.galdelio.common.base.BaseController;
import com.galdelio.common.utils.PageUtils;
import com.galdelio.common.utils.Query;
import com.galdelio.common.utils.R;
import com.galdelio.modules.record.entity.OpenTreasureRecordEntity;
import com.galdelio.modules.record.service.OpenTreasureRecordService;
import com.galdelio.modules.stakeCategory.entity.StakeCategoryEntity;
import com.galdelio.modules.stakeCategory.service.StakeCategoryService;
import com.galdelio.modules.sys.entity.SysDictEntity;
import com.galdelio.modules.sys.service.SysDictService;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("record/opentreasurerecord")
public class OpenTreasureRecordController extends BaseController<OpenTreasureRecordService, OpenTreasureRecordEntity>{
	@Autowired
	private SysDictService sysDictService;
	@Autowired
	private StakeCategoryService stakeCategoryService;
	
    @RequestMapping("/listPage")
    @RequiresAction(value = "list")
    public R listPage(@RequestParam Map<String, Object> params, OpenTreasureRecordEntity t) {
        // Non-null fields of the bound entity become equality conditions, so any matching request
        // parameter also narrows the result.
        QueryWrapper<OpenTreasureRecordEntity> ew = new QueryWrapper(t);
		// Descending on both columns: newest draw time first, with ties broken by the higher
		// session.
		ew.orderBy(true, false, "ot_time", "ot_session");
		// Each filter is added only when its parameter is present and non-empty. The time bounds
		// are inclusive and passed through as received.
		if (params.get("queryStartTime") != null && StringUtils.isNotEmpty(params.get("queryStartTime").toString())) {
			ew.ge("ot_time", params.get("queryStartTime"));
		}
		if (params.get("queryEndTime") != null && StringUtils.isNotEmpty(params.get("queryEndTime").toString())) {
			ew.le("ot_time", params.get("queryEndTime"));
		}
		if (params.get("querySession") != null && StringUtils.isNotEmpty(params.get("querySession").toString())) {
			ew.eq("ot_session", params.get("querySession").toString());
		}
		// Paging values come from the same request parameters as the filters.
		IPage<OpenTreasureRecordEntity> list = service.page(new Query(params).getPage(), ew);
		List<OpenTreasureRecordEntity> result = list.getRecords();
		for (OpenTreasureRecordEntity openTreasureRecordEntity : result) {
			// Names are resolved only for the rows of the current page. A null session becomes the
			// text "null" through concatenation, which matches only a scene code equal to "null".
			openTreasureRecordEntity.setShowotSession(getDictName(openTreasureRecordEntity.getOtSession() + ""));
			openTreasureRecordEntity.setShowotTarget(getTarget(openTreasureRecordEntity.getOtTarget()));
		}
		PageUtils page = new PageUtils(list);
        return R.ok().put("page", page);
    }
    
    /**
     * 用于下拉列表
     */
    @RequestMapping("/listPageSelect")
	@RequiresAction(value = "list")
	public R listPageSelect(@RequestParam Map<String, Object> params, OpenTreasureRecordEntity t) {
		// Same query, ordering and name resolution as listPage, so any change to one should be
		// mirrored here.
		QueryWrapper<OpenTreasureRecordEntity> ew = new QueryWrapper(t);
		ew.orderBy(true, false, "ot_time", "ot_session");
		if (params.get("queryStartTime") != null && StringUtils.isNotEmpty(params.get("queryStartTime").toString())) {
			ew.ge("ot_time", params.get("queryStartTime"));
		}
		if (params.get("queryEndTime") != null && StringUtils.isNotEmpty(params.get("queryEndTime").toString())) {
			ew.le("ot_time", params.get("queryEndTime"));
		}
		if (params.get("querySession") != null && StringUtils.isNotEmpty(params.get("querySession").toString())) {
			ew.eq("ot_session", params.get("querySession").toString());
		}
		IPage<OpenTreasureRecordEntity> list = service.page(new Query(params).getPage(), ew);
		List<OpenTreasureRecordEntity> result = list.getRecords();
		for (OpenTreasureRecordEntity openTreasureRecordEntity : result) {
			openTreasureRecordEntity.setShowotSession(getDictName(openTreasureRecordEntity.getOtSession() + ""));
			openTreasureRecordEntity.setShowotTarget(getTarget(openTreasureRecordEntity.getOtTarget()));
		}
		PageUtils page = new PageUtils(list);
		return R.ok().put("page", page);
	}
	
	/**
	 * Returns the value of the first "scene" dictionary entry whose code matches
	 * case-insensitively, or null if none does. For example, session 3 becomes "3" and returns the
	 * value of the scene entry with code "3".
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
	
	/**
	 * Scans the whole cached category list without stopping, so with duplicate ids the last match
	 * wins. A null id or a missing cache yields "未知".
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
