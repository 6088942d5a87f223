/*
 * Entity mapped to table t_wechat_group_user that records one user's membership in a group. It
 * holds the user's names, both the string and the numeric group ids, an agent id and a user id,
 * alongside the fields from BaseEntity. The Excel annotations set the easypoi column headers.
 */
package com.galdelio.modules.wechat.entity;

import cn.afterturn.easypoi.excel.annotation.Excel;

import com.baomidou.mybatisplus.annotation.TableName;
import com.galdelio.common.base.BaseEntity;

import java.io.Serializable;

@TableName("t_wechat_group_user")
public class WechagroupUserEntity extends BaseEntity implements Serializable {
	private static final long serialVersionUID = 1L;

    @Excel(name = "姓名")
    private String name;

    @Excel(name = "昵称")
    private String nickname;

    @Excel(name = "微信组名称")
    private String groupName;

    /**
     * This string group id is stored separately from the numeric groupId below, and nothing in
     * this class keeps the two consistent.
     */
    @Excel(name = "微信获取的组id")
    private String wechatGroupId;

    /**
     * The type is Long rather than long, so an unset group id stays null instead of 0.
     */
    @Excel(name = "内部组id")
    private Long groupId;

    /**
     * This is also a nullable Long, so a missing agent id is null rather than 0.
     */
    @Excel(name = "代理ID")
    private Long agentId;

    @Excel(name = "微信中的id")
    private String wechatUserId;

	/**
	 * The getters and setters only read and write fields. They do no validation, trimming or
	 * defaulting, so nulls pass through unchanged.
	 */
	public String getName() {
		return name;
	}

	public String getNickname() {
		return nickname;
	}

	public String getGroupName() {
		return groupName;
	}

	public String getWechatGroupId() {
		return wechatGroupId;
	}

	public Long getGroupId() {
		return groupId;
	}

	public Long getAgentId() {
		return agentId;
	}

	public String getWechatUserId() {
		return wechatUserId;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public void setWechatGroupId(String wechatGroupId) {
		this.wechatGroupId = wechatGroupId;
	}

	public void setGroupId(Long groupId) {
		this.groupId = groupId;
	}

	public void setAgentId(Long agentId) {
		this.agentId = agentId;
	}

	public void setWechatUserId(String wechatUserId) {
		this.wechatUserId = wechatUserId;
	}
}
