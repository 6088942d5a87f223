/*
 * REST endpoints for stake categories under stakeCategory/stakecategory: a filtered paged list, a
 * tree lookup, and save and update handlers that validate the entity before writing. Both writes
 * go through StakeCategoryService, whose save and updateById overrides clear its cached category
 * list. Update parses the JSON body itself from the request beneath the XSS wrapper, while save
 * lets Spring bind it.
 */
package com.galdelio.modules.stakeCategory.controller;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.galdelio.common.annotation.RequiresAction;
import com.galdelio.common.annotation.SysLog;
import com.galdelio.common.base.BaseController;
import com.galdelio.common.exception.MyException;
import com.galdelio.common.utils.PageUtils;
import com.galdelio.common.utils.Query;
import com.galdelio.common.utils.R;
import com.galdelio.common.validator.ValidatorUtils;
import com.galdelio.common.xss.XssHttpServletRequestWrapper;
import com.galdelio.modules.stakeCategory.entity.StakeCategoryEntity;
import com.galdelio.modules.stakeCategory.service.StakeCategoryService;
import com.galdelio.modules.sys.dto.AreaTreeDTO;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.StringUtils;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 项目种类
 */
@RestController
@RequestMapping("stakeCategory/stakecategory")
public class StakeCategoryController extends BaseController<StakeCategoryService, StakeCategoryEntity> {

	@RequestMapping("/listByPage")
	@RequiresAction("list")
	public R listByPage(@RequestParam Map<String, Object> params, StakeCategoryEntity t) {
		QueryWrapper<StakeCategoryEntity> ew = new QueryWrapper<StakeCategoryEntity>();
		// Soft-deleted rows are always excluded; del_flag = 0 is the only condition added
		// unconditionally.
		ew.eq("del_flag", 0);
		// The id and name filters apply only when the parameter is present and not empty, so an
		// empty string is treated like no filter.
		if (params.get("id") != null && StringUtils.isNotEmpty(params.get("id").toString())) {
			ew.eq("id", params.get("id"));
		}
		if (params.get("name") != null && StringUtils.isNotEmpty(params.get("name").toString())) {
			ew.like("name", params.get("name"));
		}
		// Only these columns are loaded, so pid, tipInfo and deptId stay null in the returned page
		// entries.
		ew.select("id", "code", "name", "short_name", "logo_url", "sort");
		// Query builds the page number and size from the same params map that carried the filters.
		IPage<StakeCategoryEntity> list = service.page(new Query<StakeCategoryEntity>(params).getPage(), ew);
		PageUtils page = new PageUtils(list);
		return R.ok().put("page", page);
	}

	@RequestMapping(value = "/getTree", method = RequestMethod.GET)
	public List<AreaTreeDTO> getTree() {
		List<AreaTreeDTO> list = service.getTree(null);
		// An empty tree is replaced by one parentless root node, so the caller gets at least one
		// node when the query returns an empty list.
		if (list.size() == 0) {
			AreaTreeDTO root = new AreaTreeDTO();
			root.setId("10001");
			root.setName("顶级动物");
			root.setPid(null);
			list.add(root);
		}

		return list;
	}

	@Override
	@SysLog(value = "保存功能")
	@RequestMapping("/saveCategory")
	@RequiresAction(value = "save")
	public R save(@RequestBody StakeCategoryEntity entity) {
		// Validation failures are turned into an error response instead of an exception, so
		// nothing is saved.
		try {
			ValidatorUtils.validateEntity(entity);
		} catch (MyException e) {
			log.error(e.getMsg(), e);
			return R.error(e.getMsg());
		}
		// Going through the service clears the category cache before the insert.
		service.save(entity);

		return R.ok().put("entity", entity);
	}

	@SysLog(value = "保存功能")
	@RequestMapping("/updateCategory")
	@RequiresAction(value = "update")
	public R update(HttpServletRequest request) {
		StakeCategoryEntity entity = null;
		try {
			// Read the raw JSON body from the original request, bypassing the XSS wrapper
			final HttpServletRequest orgRequest = ((XssHttpServletRequestWrapper) request).getOrgRequest();
			final BufferedReader streamReader = new BufferedReader(
					new InputStreamReader(orgRequest.getInputStream(), StandardCharsets.UTF_8));
			final StringBuilder bodyBuilder = new StringBuilder();
			String inputStr;
			// Lines are joined without their line breaks before parsing.
			while ((inputStr = streamReader.readLine()) != null) {
				bodyBuilder.append(inputStr);
			}
			entity = JSON.parseObject(bodyBuilder.toString(), StakeCategoryEntity.class);

			// Parse errors, I/O errors and validation failures all land in the same catch and
			// become R.error with the exception message.
			ValidatorUtils.validateEntity(entity);
		} catch (Exception e) {
			log.error(e.getMessage(), e);
			return R.error(e.getMessage());
		}

		// updateById clears the category cache first; the update only runs when parsing and
		// validation both succeeded.
		service.updateById(entity);
		return R.ok();
	}
}
