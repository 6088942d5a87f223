/*
 * Department row in sys_dept on top of BaseEntity; threshold and times are boxed Doubles, so a row
 * without them reads back with null there.
 */
package com.galdelio.modules.sys.entity;

import com.baomidou.mybatisplus.annotation.TableName;
import com.galdelio.common.base.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

/**
 * 部门，analysis/hisAnalysis 读取阈值与倍数
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("sys_dept")
public class SysDeptEntity extends BaseEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;
    private Double threshold;
    private Double times;
}
