/*
 * Maps one open-treasure round to the t_open_treasure_record table through MyBatis-Plus, and also
 * serves as an easypoi export row and a bean-validated, JSON-serialized object. Persisted fields
 * hold the open time, target, session, status and department as dates, ids or numbers, alongside
 * whatever BaseEntity adds. Fields marked with exist = false are not mapped to any column; they
 * carry display text and a related stake category that must be filled in separately before output.
 */
package com.galdelio.modules.record.entity;

import cn.afterturn.easypoi.excel.annotation.Excel;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.galdelio.common.base.BaseEntity;
import com.galdelio.modules.stakeCategory.entity.StakeCategoryEntity;

import java.io.Serializable;
import java.util.Date;

import javax.validation.constraints.NotNull;

/**
 * <p>
 * 开宝记录
 * </p>
 *
 */

@TableName("t_open_treasure_record")
public class OpenTreasureRecordEntity extends BaseEntity implements Serializable {

    private static final long serialVersionUID = 1L;


    /**
     * Validation rejects a null time, and JSON output keeps only the year, month and day, so the
     * time of day is lost once serialized.
     */
    @NotNull(message = "开宝时间不能为空")
    @Excel(name = "开宝时间")
    @JsonFormat(pattern = "yyyy-MM-dd")
    private Date otTime;

    /**
     * Stored as a numeric id; the readable name is carried separately in showotTarget.
     */
    @NotNull(message = "开宝目标动物不能为空")
    @Excel(name = "开宝目标动物")
    private Long otTarget;


    @TableField(exist = false)
    private String showotTarget;

    /**
     * The session is stored as a number, while showotSession holds its display text.
     */
    @NotNull(message = "开宝场次不能为空")
    @Excel(name = "开宝场次")
    private Long otSession;

    @NotNull(message = "开宝状态不能为空")
    @Excel(name = "开宝状态：默认0未开宝，1已经开宝")
    private Long otStatus;

    @TableField(exist = false)
    private String showotSession;

    /**
     * A related category object attached for responses; it is not a column, so it is never loaded
     * or saved with the row.
     */
    @TableField(exist = false)
    private StakeCategoryEntity stakeCategoryEntity;

    /**
     * Unlike the other persisted fields it has no NotNull check, so a record may carry a null
     * department.
     */
    @Excel(name = "部门")
    private Long deptId;

    public Date getOtTime() {
        return otTime;
    }

    public Long getOtTarget() {
        return otTarget;
    }

    public String getShowotTarget() {
        return showotTarget;
    }

    public Long getOtSession() {
        return otSession;
    }

    public Long getOtStatus() {
        return otStatus;
    }

    public String getShowotSession() {
        return showotSession;
    }

    public StakeCategoryEntity getStakeCategoryEntity() {
        return stakeCategoryEntity;
    }

    public Long getDeptId() {
        return deptId;
    }

    public void setOtTime(Date otTime) {
        this.otTime = otTime;
    }

    public void setOtTarget(Long otTarget) {
        this.otTarget = otTarget;
    }

    public void setShowotTarget(String showotTarget) {
        this.showotTarget = showotTarget;
    }

    public void setOtSession(Long otSession) {
        this.otSession = otSession;
    }

    public void setOtStatus(Long otStatus) {
        this.otStatus = otStatus;
    }

    public void setShowotSession(String showotSession) {
        this.showotSession = showotSession;
    }

    public void setStakeCategoryEntity(StakeCategoryEntity stakeCategoryEntity) {
        this.stakeCategoryEntity = stakeCategoryEntity;
    }

    public void setDeptId(Long deptId) {
        this.deptId = deptId;
    }
}
