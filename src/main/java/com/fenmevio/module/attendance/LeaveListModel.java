/*
 * Groups a list of AskLeaveModel entries under an organization name.
 */
package com.fenmevio.module.attendance;

import java.io.Serializable;
import java.util.List;

/**
 * @Description 请假实体类
 */
public class LeaveListModel implements Serializable {
    private List<AskLeaveModel> aSKModels;
    private String orgName;

    public LeaveListModel() {
    }

    /**
     * Takes orgName first and the list second, the reverse of the field order; the list reference
     * is kept as passed, not copied.
     */
    public LeaveListModel(String orgName,List<AskLeaveModel> aSKModels) {
        this.aSKModels = aSKModels;
        this.orgName = orgName;
    }

    public List<AskLeaveModel> getaSKModels() {
        return aSKModels;
    }

    public void setaSKModels(List<AskLeaveModel> aSKModels) {
        this.aSKModels = aSKModels;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }
}
