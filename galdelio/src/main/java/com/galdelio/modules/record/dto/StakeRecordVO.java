/*
 * Adds display strings and query filter strings to a stake record; the getters and setters only
 * pass values through, with no conversion or checks.
 */
package com.galdelio.modules.record.dto;

import com.galdelio.modules.record.entity.StakeRecordEntity;

public class StakeRecordVO extends StakeRecordEntity {


	private static final long serialVersionUID = 1L;

	/**
	 * These three fields also exist in the parent, and the same-named accessors here override the
	 * parent's, so values set through this class live only in these subclass fields.
	 */
	private String stakeSessionShow;
	private String stakeTargetShow;
	private String stakeByShow;
	//查询扩展
	private String queryStartTime;
	/**
	 * Query bounds and filters are raw strings, not parsed or validated in this class.
	 */
	private String queryEndTime;
	private String querySession;
	private String queryUser;

	public String getStakeSessionShow() {
		return stakeSessionShow;
	}

	public String getStakeTargetShow() {
		return stakeTargetShow;
	}

	public String getStakeByShow() {
		return stakeByShow;
	}

	public String getQueryStartTime() {
		return queryStartTime;
	}

	public String getQueryEndTime() {
		return queryEndTime;
	}

	public String getQuerySession() {
		return querySession;
	}

	public String getQueryUser() {
		return queryUser;
	}

	public void setStakeSessionShow(String stakeSessionShow) {
		this.stakeSessionShow = stakeSessionShow;
	}

	public void setStakeTargetShow(String stakeTargetShow) {
		this.stakeTargetShow = stakeTargetShow;
	}

	public void setStakeByShow(String stakeByShow) {
		this.stakeByShow = stakeByShow;
	}

	public void setQueryStartTime(String queryStartTime) {
		this.queryStartTime = queryStartTime;
	}

	public void setQueryEndTime(String queryEndTime) {
		this.queryEndTime = queryEndTime;
	}

	public void setQuerySession(String querySession) {
		this.querySession = querySession;
	}

	public void setQueryUser(String queryUser) {
		this.queryUser = queryUser;
	}


}
