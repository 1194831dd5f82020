/*
 * Leave request bean, layered on the flow fields inherited from EasyFlowBaseModel. It holds the
 * applicant's details, an optional mandator, the reason, the leave period with its day count, a
 * save-or-submit flag and leave-cancellation data. Fields the form fills have setters: creator id,
 * job and phone, mandator, cause, dates, day count and send flag. Organisation, applicant name,
 * creation time and the cancellation fields have getters only.
 */
package com.fenmevio.module.attendance;

import java.util.Date;

/**
 * 请假单; 流程字段 (businessId, 审批状态, deal, restart, 流程记录) 在 EasyFlowBaseModel
 */
public class AskLeaveModel extends EasyFlowBaseModel {
    /**
     * Boxed, so it can be null, unlike createUserId, whose unset value is 0.
     */
    private Integer id;
    private Integer orgId;
    private String orgName;
    private int createUserId;
    private String createUserName;
    private Date createTime;
    private String createJob;//请假人职务
    private String createUserPhone;
    private String mandator;//委托人
    private String mandatorJob;
    private String mandatorPhone;
    private String cause;//请假事由
    private Date vacationStartTime;
    private Date vacationEndTime;
    /**
     * Starts as null and stays null until setNumDays runs, so callers unboxing getNumDays() must
     * check for null first.
     */
    private Double numDays;
    private int send;//0 保存, 1 提交
    /**
     * Boxed, so null is possible besides the two listed values, and no setter exists here.
     */
    private Integer salesLeave;//0 未销假, 1 已销假
    private String salesPlace;//销假地点

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getOrgId() {
        return orgId;
    }

    public String getOrgName() {
        return orgName;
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

    public Date getCreateTime() {
        return createTime;
    }

    public String getCreateJob() {
        return createJob;
    }

    public void setCreateJob(String createJob) {
        this.createJob = createJob;
    }

    public String getCreateUserPhone() {
        return createUserPhone;
    }

    public void setCreateUserPhone(String createUserPhone) {
        this.createUserPhone = createUserPhone;
    }

    public String getMandator() {
        return mandator;
    }

    public void setMandator(String mandator) {
        this.mandator = mandator;
    }

    public String getMandatorJob() {
        return mandatorJob;
    }

    public void setMandatorJob(String mandatorJob) {
        this.mandatorJob = mandatorJob;
    }

    public String getMandatorPhone() {
        return mandatorPhone;
    }

    public void setMandatorPhone(String mandatorPhone) {
        this.mandatorPhone = mandatorPhone;
    }

    public String getCause() {
        return cause;
    }

    public void setCause(String cause) {
        this.cause = cause;
    }

    public Date getVacationStartTime() {
        return vacationStartTime;
    }

    public void setVacationStartTime(Date vacationStartTime) {
        this.vacationStartTime = vacationStartTime;
    }

    public Date getVacationEndTime() {
        return vacationEndTime;
    }

    public void setVacationEndTime(Date vacationEndTime) {
        this.vacationEndTime = vacationEndTime;
    }

    public Double getNumDays() {
        return numDays;
    }

    /**
     * Takes a primitive, which autoboxes into the Double field, so this setter can never put null
     * back.
     */
    public void setNumDays(double numDays) {
        this.numDays = numDays;
    }

    public int getSend() {
        return send;
    }

    public void setSend(int send) {
        this.send = send;
    }

    public Integer getSalesLeave() {
        return salesLeave;
    }

    public String getSalesPlace() {
        return salesPlace;
    }
}
