/*
 * Holds one task sheet: name, content, unit, division and site ids, receiving team, creator, route
 * org, start and end times, and send and completion flags. Callers set the ids, texts and times
 * when creating a sheet. The id, names, site text and flags are only read here.
 */
package com.fenmevio.module;

import java.io.Serializable;

/**
 * 任务单 (taskAssignment): accountId 为任务名称, orgId 为施工线路, receiveTeamId 为负责班组;
 * isSend 1 已下发, isComplete 1 已完成
 */
public class TaskAssignmentModel implements Serializable {
    private int id;
    private String accountId;
    private String content;
    /**
     * unitId, divisionId and siteId have setters but no getters, so this class returns only the
     * site text, not these ids.
     */
    private int unitId;
    private int divisionId;
    private int siteId;
    private String site;
    /**
     * receiveTeamId can only be written and receiveTeamName can only be read; setting the id does
     * not update the name.
     */
    private int receiveTeamId;
    private String receiveTeamName;
    private int createUserId;
    private String createUserName;
    /**
     * orgId can only be written here; there is no getter.
     */
    private int orgId;
    /**
     * Start and end times are plain strings; nothing here checks their format or that the end
     * comes after the start.
     */
    private String startTime;
    private String endTime;
    /**
     * isSend and isComplete default to 0, which is not the 1 that marks sent or completed. Neither
     * has a setter.
     */
    private int isSend;
    private int isComplete;

    public int getId() {
        return id;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setUnitId(int unitId) {
        this.unitId = unitId;
    }

    public void setDivisionId(int divisionId) {
        this.divisionId = divisionId;
    }

    public void setSiteId(int siteId) {
        this.siteId = siteId;
    }

    public String getSite() {
        return site;
    }

    public void setReceiveTeamId(int receiveTeamId) {
        this.receiveTeamId = receiveTeamId;
    }

    public String getReceiveTeamName() {
        return receiveTeamName;
    }

    public int getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(int createUserId) {
        this.createUserId = createUserId;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setOrgId(int orgId) {
        this.orgId = orgId;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getIsSend() {
        return isSend;
    }

    public int getIsComplete() {
        return isComplete;
    }
}
