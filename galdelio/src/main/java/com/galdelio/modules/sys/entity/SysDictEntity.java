/*
 * Dictionary row in sys_dict on top of BaseEntity, holding a name, type, code, value and remarks
 * in same-named columns.
 */
package com.galdelio.modules.sys.entity;

import com.baomidou.mybatisplus.annotation.TableName;
import com.galdelio.common.base.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

/**
 * 数据字典
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("sys_dict")
public class SysDictEntity extends BaseEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;
    private String type;
    private String code;
    private String value;
    private String remarks;
}
