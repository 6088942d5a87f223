/*
 * Area row in sys_area carrying BaseEntity's id, audit columns and logical delete;
 * ValidatorUtils.validateEntity rejects a null or blank name with the NotBlank message.
 */
package com.galdelio.modules.sys.entity;

import com.baomidou.mybatisplus.annotation.TableName;
import com.galdelio.common.base.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

/**
 * 区域
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("sys_area")
public class SysAreaEntity extends BaseEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long parentId;
    private String parentIds;
    @javax.validation.constraints.NotBlank(message = "名称不能为空")
    private String name;
}
