/*
 * Entity bound to the t_open_treasure_record table for MyBatis-Plus. It declares no columns of its
 * own, so any mapped fields come from BaseEntity.
 */
package com.galdelio.modules.api.entity;

import com.baomidou.mybatisplus.annotation.TableName;
import com.galdelio.common.base.BaseEntity;

import java.io.Serializable;

@TableName("t_open_treasure_record")
public class StatisticsEntity extends BaseEntity implements Serializable {

    private static final long serialVersionUID = 1L;


}
