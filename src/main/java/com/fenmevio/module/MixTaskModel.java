/*
 * Read-only view of one workflow task: ids, name, status and claim data, the linked request and
 * deliveries, and six permission flags. Callers check these flags before offering each action.
 * Every field has a getter and none has a setter.
 */
package com.fenmevio.module;

import java.util.List;

/**
 * 拌合流程中的一个任务 (节点) 及其申请单; can* 为当前用户对它能做的操作,
 * mixingId 与 mixCarryModels 为该任务的搅拌分配及其运料
 */
public class MixTaskModel {
    private String taskId;
    private String processInstanceId;
    private String taskName;
    private String status;
    private String claimTime;
    private String userNames;
    /**
     * The int defaults to 0, so an absent allocation id cannot be told apart from id 0.
     */
    private int mixingId;
    private MixBusinessModel mixBusinessModel;
    /**
     * No default list is set here, so this can be null rather than empty.
     */
    private List<MixCarryModel> mixCarryModels;
    /**
     * Primitive booleans default to false, so any flag that was never filled denies that action
     * instead of allowing it.
     */
    private boolean canComplete;
    private boolean canClaim;
    private boolean canUnclaim;
    private boolean canUndo;
    private boolean canBack;
    private boolean canDelete;

    public String getTaskId() {
        return taskId;
    }

    public String getProcessInstanceId() {
        return processInstanceId;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getStatus() {
        return status;
    }

    public String getClaimTime() {
        return claimTime;
    }

    public String getUserNames() {
        return userNames;
    }

    public int getMixingId() {
        return mixingId;
    }

    public MixBusinessModel getMixBusinessModel() {
        return mixBusinessModel;
    }

    public List<MixCarryModel> getMixCarryModels() {
        return mixCarryModels;
    }

    public boolean isCanComplete() {
        return canComplete;
    }

    public boolean isCanClaim() {
        return canClaim;
    }

    public boolean isCanUnclaim() {
        return canUnclaim;
    }

    public boolean isCanUndo() {
        return canUndo;
    }

    public boolean isCanBack() {
        return canBack;
    }

    public boolean isCanDelete() {
        return canDelete;
    }
}
