/*
 * Entity mapped to table t_wechat_group that adds a group's name and string groupId to
 * BaseEntity's fields. The Excel annotations set the column headers used by easypoi import and
 * export. Accessors read and write the fields without checks.
 */
package com.galdelio.modules.wechat.entity;

import cn.afterturn.easypoi.excel.annotation.Excel;

import com.baomidou.mybatisplus.annotation.TableName;
import com.galdelio.common.base.BaseEntity;

import java.io.Serializable;

@TableName("t_wechat_group")
public class WechagroupEntity extends BaseEntity implements Serializable {
	private static final long serialVersionUID = 1L;

	@Excel(name = "群名称")
	private String name;

	@Excel(name = "")
	private String groupId;

	public String getName() {
		return name;
	}

	public String getGroupId() {
		return groupId;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}
}
