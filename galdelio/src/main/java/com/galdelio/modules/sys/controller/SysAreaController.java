/*
 * REST endpoints for areas under sys/sysarea: two tree lookups that both call getAreaTree, a save
 * that derives the new area's ancestor path from its parent, and a bulk delete by id array.
 */
package com.galdelio.modules.sys.controller;

import com.galdelio.common.annotation.RequiresAction;
import com.galdelio.common.base.BaseController;
import com.galdelio.common.utils.R;
import com.galdelio.common.validator.ValidatorUtils;
import com.galdelio.modules.sys.dto.AreaTreeDTO;
import com.galdelio.modules.sys.entity.SysAreaEntity;
import com.galdelio.modules.sys.service.SysAreaService;

import java.util.Arrays;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("sys/sysarea")
public class SysAreaController extends BaseController<SysAreaService, SysAreaEntity> {

	@Autowired
	SysAreaService sysAreaService;

	@RequestMapping(value = "/areaTree", method = RequestMethod.GET)
	public List<AreaTreeDTO> getAreaTree() {
		// Passes null, whereas areaLevels passes the pId taken from the request.
		return sysAreaService.getAreaTree(null);
	}

	@ResponseBody
	@RequestMapping("/areaLevels")
	public List<AreaTreeDTO> getAreaLevels(String pId) {
		return sysAreaService.getAreaTree(pId);
	}

	@Override
	@RequestMapping("/save")
	@RequiresAction(value = "save")
	public R save(@RequestBody SysAreaEntity entity) {
		// Unlike the stake category save, a validation failure is not caught here and leaves the
		// method as an exception.
		ValidatorUtils.validateEntity(entity);
		SysAreaEntity parent = sysAreaService.getById(entity.getParentId());
		// The path is the parent's own parentIds followed by the parent's id and a comma, or "0,"
		// when no parent is found; for example a parent with id 5 and parentIds "0,1," yields
		// "0,1,5,".
		entity.setParentIds(parent != null ? parent.getParentIds() + parent.getId() + "," : "0,");
		sysAreaService.save(entity);
		return R.ok();
	}

	@RequestMapping("/del")
	@RequiresAction(value = "del")
	public R del(@RequestBody Long[] ids) {
		// The posted array is wrapped as a list so all ids go to removeByIds in a single call.
		sysAreaService.removeByIds(Arrays.asList(ids));
		return R.ok();
	}
}
