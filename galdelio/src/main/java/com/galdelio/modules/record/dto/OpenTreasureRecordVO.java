/*
 * Extends the open-treasure record with display text and query filter strings; every member is a
 * plain string holder with no logic of its own.
 */
package com.galdelio.modules.record.dto;

import com.galdelio.modules.record.entity.OpenTreasureRecordEntity;

public class OpenTreasureRecordVO extends OpenTreasureRecordEntity {
    /**
     * Redeclares the inherited showotTarget and showotSession fields, and the overriding accessors
     * below read and write only these copies, so the entity's own fields stay unset when values go
     * through this class.
     */
    private String showotTarget;
    private String showotSession;
    //查询扩展
    private String queryStartTime;
    /**
     * Start and end bounds are kept as raw strings; nothing here parses them or checks that start
     * comes before end.
     */
    private String queryEndTime;
    private String querySession;
    private String queryUser;

    /**
     * The getter and setter for each shadowed field must stay paired on the subclass field, or
     * reads and writes would hit different copies.
     */
    @Override
    public String getShowotTarget() {
        return showotTarget;
    }

    @Override
    public String getShowotSession() {
        return showotSession;
    }

    public String getQueryStartTime() {
        return queryStartTime;
    }

    public String getQueryEndTime() {
        return queryEndTime;
    }

    public String getQuerySession() {
        return querySession;
    }

    public String getQueryUser() {
        return queryUser;
    }

    @Override
    public void setShowotTarget(String showotTarget) {
        this.showotTarget = showotTarget;
    }

    @Override
    public void setShowotSession(String showotSession) {
        this.showotSession = showotSession;
    }

    public void setQueryStartTime(String queryStartTime) {
        this.queryStartTime = queryStartTime;
    }

    public void setQueryEndTime(String queryEndTime) {
        this.queryEndTime = queryEndTime;
    }

    public void setQuerySession(String querySession) {
        this.querySession = querySession;
    }

    public void setQueryUser(String queryUser) {
        this.queryUser = queryUser;
    }

}
