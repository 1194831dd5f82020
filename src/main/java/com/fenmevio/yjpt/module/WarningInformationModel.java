/*
 * Holds one warning-handling record: ids and levels as Integer, texts as String and two timestamps
 * as java.util.Date, each exposed through a plain getter and setter with no checks. The numeric
 * fields are wrappers, so they stay null until set, and unboxing an unset one into an int throws
 * NullPointerException.
 */
package com.fenmevio.yjpt.module;

import java.util.Date;

/**
 * 拌和机报警信息
 */

public class WarningInformationModel {

    private Integer dataid;
    private String description;
    private Integer dealflag;
    private String dealresult;
    /**
     * The Date fields are stored and returned by reference. A caller that mutates a Date after
     * passing it to setMonitortime or setDealTime, or mutates one obtained from a getter, changes
     * the value held in this object.
     */
    private Date monitortime;
    private Date dealTime;
    private Integer dealUserId;
    private String stepResult;

    private Integer warnStatus; //处理类型
    private Integer infoid;   //报警id
    private Integer pointid; //拌和机编号
    private Integer warninglevel; //报警级别


    /**
     * stepResult and dealresult are separate strings; nothing here relates them.
     */
    public String getStepResult() {
        return stepResult;
    }

    public void setStepResult(String stepResult) {
        this.stepResult = stepResult;
    }

    public Integer getWarnStatus() {
        return warnStatus;
    }

    public void setWarnStatus(Integer warnStatus) {
        this.warnStatus = warnStatus;
    }

    public Integer getInfoid() {
        return infoid;
    }

    public void setInfoid(Integer infoid) {
        this.infoid = infoid;
    }

    public Integer getDataid() {
        return dataid;
    }

    public void setDataid(Integer dataid) {
        this.dataid = dataid;
    }

    public Integer getPointid() {
        return pointid;
    }

    public void setPointid(Integer pointid) {
        this.pointid = pointid;
    }

    public Integer getWarninglevel() {
        return warninglevel;
    }

    public void setWarninglevel(Integer warninglevel) {
        this.warninglevel = warninglevel;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * May return null. Compare the result with equals, or check for null first, because == on two
     * Integer objects compares identity outside the cached range of -128 to 127.
     */
    public Integer getDealflag() {
        return dealflag;
    }

    public void setDealflag(Integer dealflag) {
        this.dealflag = dealflag;
    }

    public String getDealresult() {
        return dealresult;
    }

    public void setDealresult(String dealresult) {
        this.dealresult = dealresult;
    }

    public Date getMonitortime() {
        return monitortime;
    }

    public void setMonitortime(Date monitortime) {
        this.monitortime = monitortime;
    }

    public Date getDealTime() {
        return dealTime;
    }

    public void setDealTime(Date dealTime) {
        this.dealTime = dealTime;
    }

    public Integer getDealUserId() {
        return dealUserId;
    }

    public void setDealUserId(Integer dealUserId) {
        this.dealUserId = dealUserId;
    }
}
