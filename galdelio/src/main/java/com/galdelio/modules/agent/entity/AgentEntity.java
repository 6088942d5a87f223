/*
 * Maps a row of table t_agent, holding an agent name and a commission rate plus whatever
 * BaseEntity supplies. Both fields carry Excel column headings.
 */
package com.galdelio.modules.agent.entity;

import cn.afterturn.easypoi.excel.annotation.Excel;

import com.baomidou.mybatisplus.annotation.TableName;
import com.galdelio.common.base.BaseEntity;

import java.io.Serializable;

@TableName("t_agent")
public class AgentEntity extends BaseEntity implements Serializable {

    private static final long serialVersionUID=1L;

    /**
     * 代理人名称
     */
    @Excel(name = "代理人姓名")
    private String name;
    /**
     * 提成率，用小数表示，前台可用百分比
     */
    @Excel(name = "提成率，用小数表示，前台可用百分比")
    private Double rate;

    public String getName(){
        return name;
    }
    public Double getRate(){
        return rate;
    }

    public void setName(final String name){
        this.name = name;
    }
    /**
     * No range check is made: any Double, including null, is stored as given.
     */
    public void setRate(final Double rate){
        this.rate = rate;
    }
}
