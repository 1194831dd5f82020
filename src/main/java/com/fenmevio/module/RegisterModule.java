/*
 * Holds one registered worker: identity, job and team data, entry and exit times, a photo path,
 * attachment and training lists, and a local cache id. Most fields have getters and setters for
 * the entry form, but workTypeStr, teamStr, fileList and trainHistoryList are read-only here.
 * Codes such as sex are ints with their labels held in separate fields like sexStr, so callers set
 * both together.
 */
package com.fenmevio.module;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 进场登记的人员: sex 1 男 0 女, jobType 0 组员 1 组长, type 0 在场 1 离场;
 * fileList 为附件, trainHistoryList 为培训记录 (按 id 查询时才有), cacheId 为未上传时本地缓存的 id
 */
public class RegisterModule implements Serializable {
    /**
     * id and age are boxed so a new record can leave them null. Their setters take int, so once
     * set they cannot be reset to null here.
     */
    private Integer id;
    private String name;
    private Integer age;
    /**
     * sex, jobType and type default to 0, which the class comment maps to female, member and on
     * site. A record that never sets them shows those values.
     */
    private int sex;
    private String sexStr;
    private int jobType;
    private String nativePlace;
    /**
     * Entry and exit times are plain strings; nothing here checks their format or that exit comes
     * after entry.
     */
    private String enterTime;
    private String exitTime;
    private int type;
    private String idCardNo;
    /**
     * workTypeId and teamId can be set, but their labels workTypeStr and teamStr have no setters.
     * Changing an id therefore leaves the old label in place.
     */
    private int workTypeId;
    private String workTypeStr;
    private int teamId;
    private String teamStr;
    private String jobNo;
    private String remark;
    private String photoPath;
    /**
     * Starts as an empty ArrayList, so for an object built with new, getFileList does not return
     * null. Since the getter returns this same list, adding to it changes this record.
     * trainHistoryList has no such default and may be null.
     */
    private List<EntryRegisterAttachmentModel> fileList = new ArrayList<>();
    private List<TrainHistoryModel> trainHistoryList;
    /**
     * Defaults to 0 until setCacheId is called, so an unset value cannot be told apart from a real
     * cache id of 0.
     */
    private int cacheId;

    public Integer getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getSexStr() {
        return sexStr;
    }

    public void setSexStr(String sexStr) {
        this.sexStr = sexStr;
    }

    public int getJobType() {
        return jobType;
    }

    public void setJobType(int jobType) {
        this.jobType = jobType;
    }

    public String getNativePlace() {
        return nativePlace;
    }

    public void setNativePlace(String nativePlace) {
        this.nativePlace = nativePlace;
    }

    public String getEnterTime() {
        return enterTime;
    }

    public void setEnterTime(String enterTime) {
        this.enterTime = enterTime;
    }

    public String getExitTime() {
        return exitTime;
    }

    public void setExitTime(String exitTime) {
        this.exitTime = exitTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public int getWorkTypeId() {
        return workTypeId;
    }

    public void setWorkTypeId(int workTypeId) {
        this.workTypeId = workTypeId;
    }

    public String getWorkTypeStr() {
        return workTypeStr;
    }

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public String getTeamStr() {
        return teamStr;
    }

    public String getJobNo() {
        return jobNo;
    }

    public void setJobNo(String jobNo) {
        this.jobNo = jobNo;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public List<EntryRegisterAttachmentModel> getFileList() {
        return fileList;
    }

    public List<TrainHistoryModel> getTrainHistoryList() {
        return trainHistoryList;
    }

    public int getCacheId() {
        return cacheId;
    }

    public void setCacheId(int cacheId) {
        this.cacheId = cacheId;
    }
}
