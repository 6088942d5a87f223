/*
 * Maps one stake placed in a round to the t_stake_record table; session, target and the person who
 * staked are numeric ids, openId links the stake to its open-treasure record, and the fields
 * ending in Show carry readable text. Bean validation requires session, target, staker, open
 * record link, staker name and amount, while deptId and stakeTime may be null. Fields marked with
 * exist = false are display-only and not mapped to a column, but the staker name is a real column.
 */
package com.galdelio.modules.record.entity;

import cn.afterturn.easypoi.excel.annotation.Excel;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.galdelio.common.base.BaseEntity;

import java.io.Serializable;
import java.util.Date;

import javax.validation.constraints.NotNull;

@TableName("t_stake_record")
public class StakeRecordEntity extends BaseEntity implements Serializable {


	private static final long serialVersionUID = 1L;

	@NotNull(message = "押宝场次不能为空")
	private Long stakeSession;
	@NotNull(message = "押宝动物不能为空")
	private Long stakeTarget;
	@NotNull(message = "押宝人不能为空")
	private Long stakeBy;
	/**
	 * Has neither a constraint nor an Excel column, so it is neither validated nor exported.
	 */
	private Long deptId;
	@NotNull(message = "开宝记录不能为空")
	private Long openId;
	/**
	 * Both the export and JSON drop the time of day, and without NotNull a missing time still
	 * passes validation.
	 */
	@Excel(name = "押宝时间",exportFormat = "yyyy-MM-dd")
	@JsonFormat(pattern = "yyyy-MM-dd")
	private Date stakeTime;
	/**
	 * Unlike the other Show fields this one lacks exist = false, so it is persisted and must be
	 * non-null.
	 */
	@Excel(name = "代理人姓名")
	@NotNull(message = "押宝人姓名不能为空")
	private String stakeByShow;
	@Excel(name = "押宝场次")
	@TableField(exist = false)
	private String stakeSessionShow;
	/**
	 * Only null is rejected; there is no range or sign check, so zero or negative amounts pass
	 * validation.
	 */
	@NotNull(message = "押宝金额不能为空")
	@Excel(name = "押宝金额")
	private Double stakeMoney;

	/**
	 * Display-only text for the animal; the stored value is the stakeTarget id.
	 */
	@Excel(name = "押宝动物")
	@TableField(exist = false)
	private String stakeTargetShow;

	public Long getStakeSession() {
		return stakeSession;
	}

	public Long getStakeTarget() {
		return stakeTarget;
	}

	public Long getStakeBy() {
		return stakeBy;
	}

	public Long getDeptId() {
		return deptId;
	}

	public Long getOpenId() {
		return openId;
	}

	public Date getStakeTime() {
		return stakeTime;
	}

	public String getStakeByShow() {
		return stakeByShow;
	}

	public String getStakeSessionShow() {
		return stakeSessionShow;
	}

	public Double getStakeMoney() {
		return stakeMoney;
	}

	public String getStakeTargetShow() {
		return stakeTargetShow;
	}

	public void setStakeSession(Long stakeSession) {
		this.stakeSession = stakeSession;
	}

	public void setStakeTarget(Long stakeTarget) {
		this.stakeTarget = stakeTarget;
	}

	public void setStakeBy(Long stakeBy) {
		this.stakeBy = stakeBy;
	}

	public void setDeptId(Long deptId) {
		this.deptId = deptId;
	}

	public void setOpenId(Long openId) {
		this.openId = openId;
	}

	public void setStakeTime(Date stakeTime) {
		this.stakeTime = stakeTime;
	}

	public void setStakeByShow(String stakeByShow) {
		this.stakeByShow = stakeByShow;
	}

	public void setStakeSessionShow(String stakeSessionShow) {
		this.stakeSessionShow = stakeSessionShow;
	}

	public void setStakeMoney(Double stakeMoney) {
		this.stakeMoney = stakeMoney;
	}

	public void setStakeTargetShow(String stakeTargetShow) {
		this.stakeTargetShow = stakeTargetShow;
	}


}
