/*
 * Key/value setting row in sys_config on top of BaseEntity; camel-case fields map to snake_case
 * columns by MyBatis-Plus default, for example paramKey to param_key.
 */
package com.galdelio.modules.sys.entity;

import com.baomidou.mybatisplus.annotation.TableName;
import com.galdelio.common.base.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

/**
 * 系统配置
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("sys_config")
public class SysConfigEntity extends BaseEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private String paramKey;
    private String paramValue;
    private String remark;
}
