/*
 * Shared base for the sys entities: an auto-increment id, audit columns that MyBatis-Plus fills
 * through the registered field handler, and a logical-delete flag.
 */
package com.galdelio.common.base;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;

import java.io.Serializable;

import lombok.Data;

/**
 * 实体基类：主键与审计字段
 */
@Data
public class BaseEntity implements Serializable {
	private static final long serialVersionUID = 1L;

	@TableId(type = IdType.AUTO)
	private Long id;
	@TableField(fill = FieldFill.INSERT)
	private Long createBy;
	@TableField(fill = FieldFill.INSERT)
	private String createDate;
	@TableField(fill = FieldFill.INSERT_UPDATE)
	private Long updateBy;
	@TableField(fill = FieldFill.INSERT_UPDATE)
	private String updateDate;
	/**
	 * With TableLogic, MyBatis-Plus deletes update this flag instead of removing the row, and its
	 * generated queries skip flagged rows.
	 */
	@TableLogic
	@TableField(fill = FieldFill.INSERT)
	private Integer delFlag;
}
