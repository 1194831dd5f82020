/*
 * Holds one audit entry of a funding plan: who audited, their unit, the text, the time and the
 * audit type. Callers set the plan id, auditor id, text and type when submitting. Name, unit and
 * time are read-only here.
 */
package com.fenmevio.module;

import java.io.Serializable;

/**
 * 资金计划的一条审核记录 (auditType: 0 通过, 1 打回, 2 提交)
 */
public class MoneyPlanContentModel implements Serializable {
    /**
     * The field is boxed so it can stay null, but setMoneyPlanId takes an int, so once set it
     * cannot be cleared back to null through this class; the same holds for auditPeopleId.
     */
    private Integer moneyPlanId;
    private Integer auditPeopleId;
    private String auditPeopleName;
    private String unitName;
    private String auditContent;
    private String auditTime;
    private Integer auditType;

    public void setMoneyPlanId(int moneyPlanId) {
        this.moneyPlanId = moneyPlanId;
    }

    public void setAuditPeopleId(int auditPeopleId) {
        this.auditPeopleId = auditPeopleId;
    }

    public String getAuditPeopleName() {
        return auditPeopleName;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getAuditContent() {
        return auditContent;
    }

    public void setAuditContent(String auditContent) {
        this.auditContent = auditContent;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public int getAuditType() {
        return auditType;
    }

    /**
     * Takes an int and boxes it, e.g. setAuditType(1) records a rejection.
     */
    public void setAuditType(int auditType) {
        this.auditType = auditType;
    }
}
