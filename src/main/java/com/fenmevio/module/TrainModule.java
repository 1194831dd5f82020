/*
 * Holds one training session: topic, place, trainer and audience text, time, remark, creator, org,
 * status code and attachment list. Callers set the form fields, creator id and org id before
 * saving. Creator name, status and attachments are read-only here.
 */
package com.fenmevio.module;

import java.io.Serializable;
import java.util.List;

/**
 * 培训: trainUserId 为培训人, acceptUnitId 为培训对象 (均为填写的文字); status 0 未开始, 1 进行中, 2 已完成
 */
public class TrainModule implements Serializable {
    /**
     * Boxed, and setId takes Integer, so id can hold null, unlike orgId and status.
     */
    private Integer id;
    private String topic;
    private String location;
    private String trainUserId;
    private String acceptUnitId;
    private String trainTime;
    private String remark;
    /**
     * Boxed, but setCreateUserId takes an int, so once set it cannot be cleared back to null
     * through this class.
     */
    private Integer createUserId;
    private String createUserName;
    /**
     * orgId can only be written here; there is no getter.
     */
    private int orgId;
    /**
     * Defaults to 0, which the class comment lists as not started, so a session whose status was
     * never filled shows as not started.
     */
    private int status;
    /**
     * No default and no setter, so this is null unless filled from outside this class; check it
     * before iterating.
     */
    private List<TrainingManagementAttachmentModel> attachmentList;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getTrainUserId() {
        return trainUserId;
    }

    public void setTrainUserId(String trainUserId) {
        this.trainUserId = trainUserId;
    }

    public String getAcceptUnitId() {
        return acceptUnitId;
    }

    public void setAcceptUnitId(String acceptUnitId) {
        this.acceptUnitId = acceptUnitId;
    }

    public String getTrainTime() {
        return trainTime;
    }

    public void setTrainTime(String trainTime) {
        this.trainTime = trainTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Integer getCreateUserId() {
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

    public int getStatus() {
        return status;
    }

    public List<TrainingManagementAttachmentModel> getAttachmentList() {
        return attachmentList;
    }
}
