/*
 * Row model for t_stake_category: plain fields with getters and setters on top of BaseEntity, Bean
 * Validation on the name, and easypoi @Excel headers that label each column in spreadsheet import
 * and export.
 */
package com.galdelio.modules.stakeCategory.entity;

import cn.afterturn.easypoi.excel.annotation.Excel;

import com.baomidou.mybatisplus.annotation.TableName;
import com.galdelio.common.base.BaseEntity;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

/**
 * @Description: 项目种类
 */
@TableName("t_stake_category")
public class StakeCategoryEntity extends BaseEntity implements Serializable {
	private static final long serialVersionUID = 1L;

	@Excel(name = "种类编号")
	private String code;
	@Excel(name = "父级种类")
	private Long pid;
	/**
	 * The only constraint in this class; both controller write paths call
	 * ValidatorUtils.validateEntity, so a blank or missing name is rejected before any database
	 * write.
	 */
	@NotBlank(message = "名称不能为空")
	@Excel(name = "种类名称")
	private String name;
	/**
	 * MyBatis-Plus camel-case mapping ties this field to column short_name, the name used in the
	 * controller's select list; logoUrl likewise maps to logo_url.
	 */
	@Excel(name = "种类简称")
	private String shortName;
	@Excel(name = "提示信息")
	private String tipInfo;
	@Excel(name = "种类图片路径")
	private String logoUrl;
	/**
	 * Stored as a Long and may be null; listByPage reads it through the sort column.
	 */
	@Excel(name = "排序")
	private Long sort;
	@Excel(name = "部门")
	private Long deptId;

	public String getCode() {
		return code;
	}

	public Long getPid() {
		return pid;
	}

	public String getName() {
		return name;
	}

	public String getShortName() {
		return shortName;
	}

	public String getTipInfo() {
		return tipInfo;
	}

	public String getLogoUrl() {
		return logoUrl;
	}

	public Long getSort() {
		return sort;
	}

	public Long getDeptId() {
		return deptId;
	}

	public void setCode(final String code) {
		this.code = code;
	}

	public void setPid(final Long pid) {
		this.pid = pid;
	}

	public void setName(final String name) {
		this.name = name;
	}

	public void setShortName(final String shortName) {
		this.shortName = shortName;
	}

	public void setTipInfo(final String tipInfo) {
		this.tipInfo = tipInfo;
	}

	public void setLogoUrl(final String logoUrl) {
		this.logoUrl = logoUrl;
	}

	public void setSort(final Long sort) {
		this.sort = sort;
	}

	public void setDeptId(final Long deptId) {
		this.deptId = deptId;
	}
}
