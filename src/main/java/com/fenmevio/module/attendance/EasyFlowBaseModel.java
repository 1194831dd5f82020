/*
 * Holds the approval-flow state attached to a business record: an id, a numeric status with its
 * display text, start and restart markers, a deal flag and a list of process steps. An instance
 * can be built empty, from an id alone, or from an id plus status and status text, and setters
 * fill in the rest. equals and hashCode use the same five fields, so the model behaves
 * consistently as a map key or set element while those fields stay unchanged.
 */
package com.fenmevio.module.attendance;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * 流程类
 */

public class EasyFlowBaseModel implements Serializable {
    /**
     * Starts at 1 rather than null, so a model built by any constructor reports 1 until setRestart
     * changes it; equals and hashCode both include it.
     */
    private Integer restart=1;//重新发起流程为1，后面共用
    private boolean deal=false;
    private Integer businessId;//审批ID
    private Integer flowTaskStatus;//审批状态
    private Integer startFlow;//发起流程
    private String flowTaskStatusStr;//审批状态
    private List<FlowProcessModel> flowProcessList;

    public EasyFlowBaseModel() {
    }

    public EasyFlowBaseModel(Integer businessId) {
        this.businessId = businessId;
    }

    /**
     * Status number and text are stored exactly as given; nothing here derives flowTaskStatusStr
     * from flowTaskStatus or checks that they agree.
     */
    public EasyFlowBaseModel(Integer businessId, Integer flowTaskStatus, String flowTaskStatusStr) {
        this.businessId = businessId;
        this.flowTaskStatus = flowTaskStatus;
        this.flowTaskStatusStr = flowTaskStatusStr;
    }

    public boolean getDeal() {
        return deal;
    }

    public void setDeal(boolean deal) {
        this.deal = deal;
    }

    public Integer getRestart() {
        return restart;
    }

    public void setRestart(Integer restart) {
        this.restart = restart;
    }

    public Integer getStartFlow() {
        return startFlow;
    }

    public void setStartFlow(Integer startFlow) {
        this.startFlow = startFlow;
    }

    public Integer getBusinessId() {
        return businessId;
    }

    public void setBusinessId(Integer businessId) {
        this.businessId = businessId;
    }

    public Integer getFlowTaskStatus() {
        return flowTaskStatus;
    }

    public void setFlowTaskStatus(Integer flowTaskStatus) {
        this.flowTaskStatus = flowTaskStatus;
    }

    public String getFlowTaskStatusStr() {
        return flowTaskStatusStr;
    }

    public void setFlowTaskStatusStr(String flowTaskStatusStr) {
        this.flowTaskStatusStr = flowTaskStatusStr;
    }

    public List<FlowProcessModel> getFlowProcessList() {
        return flowProcessList;
    }

    public void setFlowProcessList(List<FlowProcessModel> flowProcessList) {
        this.flowProcessList = flowProcessList;
    }

    /**
     * Ignores deal and flowProcessList, so two models that differ only there compare equal; the
     * getClass() check means a subclass instance never equals a base instance.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        EasyFlowBaseModel model = (EasyFlowBaseModel) obj;
        return Objects.equals(businessId,model.businessId)
                && Objects.equals(flowTaskStatus,model.flowTaskStatus)
                && Objects.equals(startFlow,model.startFlow)
                && Objects.equals(restart,model.restart)
                && Objects.equals(flowTaskStatusStr,model.flowTaskStatusStr);
    }

    @Override
    public int hashCode() {
        return Objects.hash(businessId,flowTaskStatus,startFlow,restart,flowTaskStatusStr);
    }
}
