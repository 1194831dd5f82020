/*
 * Holds one mixing allocation: machine and operator ids with nested machine and user objects, the
 * assigned and remaining volumes, and timestamps as strings. Callers can set the ids, the assigned
 * volume and the creation time. The nested models, canAllot, startTime and techEndStatus are
 * read-only here.
 */
package com.fenmevio.module;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 搅拌分配: 一台拌合机及其拌合员分到的方量; startTime 为开始拌料时间, canAllot 为尚可运送的方量,
 * techEndStatus 为 1 时技术员已结束该任务
 */
public class MixMixingModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private int id;
    /**
     * Id of the owning request, spelled as it stands; it has a setter and no getter.
     */
    private int businissId;
    /**
     * machineId and machineModel both describe the machine, but setMachineId does not touch
     * machineModel, so the two can disagree.
     */
    private int machineId;
    private MixingMachineModel machineModel;
    /**
     * As with the machine, setUserId leaves userModel unchanged.
     */
    private int userId;
    private UserModel userModel;
    private BigDecimal assignNum;
    /**
     * No setter, so this stays null unless filled from outside this class; compare it with a
     * volume only after checking for null.
     */
    private BigDecimal canAllot;
    private String createTime;
    private String startTime;
    /**
     * Boxed, so compare it with equals rather than ==; a null value means no end status was given.
     */
    private Integer techEndStatus;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setBusinissId(int businissId) {
        this.businissId = businissId;
    }

    public int getMachineId() {
        return machineId;
    }

    public void setMachineId(int machineId) {
        this.machineId = machineId;
    }

    public MixingMachineModel getMachineModel() {
        return machineModel;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public UserModel getUserModel() {
        return userModel;
    }

    public BigDecimal getAssignNum() {
        return assignNum;
    }

    public void setAssignNum(BigDecimal assignNum) {
        this.assignNum = assignNum;
    }

    public BigDecimal getCanAllot() {
        return canAllot;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public Integer getTechEndStatus() {
        return techEndStatus;
    }
}
