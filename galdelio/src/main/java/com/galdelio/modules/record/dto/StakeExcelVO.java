/*
 * Carries only a stake amount and the animal's display text for spreadsheet export, each field
 * tagged with its easypoi column heading.
 */
package com.galdelio.modules.record.dto;

import cn.afterturn.easypoi.excel.annotation.Excel;

import java.io.Serializable;

public class StakeExcelVO implements Serializable {

    /**
     * A fixed serial version keeps serialized instances compatible while the fields stay the same.
     */
    private static final long serialVersionUID = 1L;

    @Excel(name = "押宝金额")
    private Double stakeMoney;
    @Excel(name = "押宝动物")
    private String stakeTargetShow;

    public Double getStakeMoney() {
        return stakeMoney;
    }

    public String getStakeTargetShow() {
        return stakeTargetShow;
    }

    public void setStakeMoney(Double stakeMoney) {
        this.stakeMoney = stakeMoney;
    }

    public void setStakeTargetShow(String stakeTargetShow) {
        this.stakeTargetShow = stakeTargetShow;
    }
}
