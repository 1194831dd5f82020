/*
 * Holds one migrant worker payroll sheet: reporting unit, team, accounting month, remark and audit
 * status. The auditId, divisionId and accountDateStr fields work only as query filters, so they
 * have setters and no getters.
 */
package com.fenmevio.module;

import java.io.Serializable;

/**
 * 农民工工资单 (auditStatus: 0 待提交, 1 审核中, 2 通过)
 */
public class LabourerSalaryModel implements Serializable {
    private Integer id;
    /**
     * A nested organization object, not an id, so the unit's other details come along with the
     * sheet.
     */
    private OrganizationModel reportUnit;//填报单位
    private String orgName;//班组
    private String accountDate;//核算月份
    private String remark;
    private Integer auditStatus;
    private Integer auditId;//查询: 审核人 (用户) id
    private Integer divisionId;//查询: 分部 id
    private String accountDateStr;//查询: 月份 yyyy-MM

    public Integer getId() {
        return id;
    }

    public OrganizationModel getReportUnit() {
        return reportUnit;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getAccountDate() {
        return accountDate;
    }

    public String getRemark() {
        return remark;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    /**
     * Each filter setter boxes a primitive int, and any filter left unset stays null.
     */
    public void setAuditId(int auditId) {
        this.auditId = auditId;
    }

    public void setDivisionId(int divisionId) {
        this.divisionId = divisionId;
    }

    public void setAccountDateStr(String accountDateStr) {
        this.accountDateStr = accountDateStr;
    }
}
