/*
 * Entity mapped to table t_wechat_msg that stores one message's text, its source, the sending
 * user's id and a source type, alongside BaseEntity's fields. The Excel annotations label the
 * columns for easypoi.
 */
package com.galdelio.modules.wechat.entity;

import cn.afterturn.easypoi.excel.annotation.Excel;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.galdelio.common.base.BaseEntity;

import java.io.Serializable;

@TableName("t_wechat_msg")
public class WechamsgEntity extends BaseEntity implements Serializable {
	private static final long serialVersionUID = 1L;

    @Excel(name = "消息内容")
    private String msg;

    @Excel(name = "消息来源")
    @TableField("`from`")
    private String from;

    @Excel(name = "发送消息微信用户id")
    private String userId;

    /**
     * Per the Excel label, 0 means a person and 1 means a group. Nothing in this class restricts
     * the value to those two.
     */
    @Excel(name = "来源类型:0个人，1群组")
    private Integer type;

	public String getMsg() {
		return msg;
	}

	public String getFrom() {
		return from;
	}

	public String getUserId() {
		return userId;
	}

	public Integer getType() {
		return type;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setType(Integer type) {
		this.type = type;
	}
}
