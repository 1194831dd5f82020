/*
 * Holds one warning entry as bean properties: recipient, point, read and warning status, level,
 * time and message. It also has an optional nested MixMsgDetailsModule carrying mix time, project,
 * site and its own message text. The accessors only store and return values. Neither class here
 * implements Serializable, so passing one to ObjectOutputStream throws NotSerializableException.
 */
package com.fenmevio.yjpt.module;

/**
 * 拌和机警报模块
 */

public class MixMsgModule {

    /**
     * acceptUserId and acceptUserName are untyped Objects that default to null. The int fields
     * below default to 0 instead, so an unset readStatus or warningStatus looks like a stored 0.
     */
    private Object acceptUserId;
    private Object acceptUserName;
    private int id;
    private int infoId;
    private String loginName;
    private Object pointId;
    private String pointName;
    private int readStatus;
    private Object remark;
    private int warningLevel;
    private int warningStatus;
    /**
     * warningTime is an Object, while the nested details keep mixTime as a String; no conversion
     * between them happens here.
     */
    private Object warningTime;
    /**
     * This warningMsg and the one in MixMsgDetailsModule are separate fields, and setting either
     * leaves the other unchanged. Code that displays the message must choose which one it reads.
     */
    private String warningMsg;

    private MixMsgDetailsModule mixMsgDetailsModule;

    public Object getAcceptUserId() {
        return acceptUserId;
    }

    public void setAcceptUserId(Object acceptUserId) {
        this.acceptUserId = acceptUserId;
    }

    public Object getAcceptUserName() {
        return acceptUserName;
    }

    public void setAcceptUserName(Object acceptUserName) {
        this.acceptUserName = acceptUserName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getInfoId() {
        return infoId;
    }

    public void setInfoId(int infoId) {
        this.infoId = infoId;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public Object getPointId() {
        return pointId;
    }

    public void setPointId(Object pointId) {
        this.pointId = pointId;
    }

    public String getPointName() {
        return pointName;
    }

    public void setPointName(String pointName) {
        this.pointName = pointName;
    }

    public int getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }

    public Object getRemark() {
        return remark;
    }

    public void setRemark(Object remark) {
        this.remark = remark;
    }

    public int getWarningLevel() {
        return warningLevel;
    }

    public void setWarningLevel(int warningLevel) {
        this.warningLevel = warningLevel;
    }

    public int getWarningStatus() {
        return warningStatus;
    }

    public void setWarningStatus(int warningStatus) {
        this.warningStatus = warningStatus;
    }

    public Object getWarningTime() {
        return warningTime;
    }

    public void setWarningTime(Object warningTime) {
        this.warningTime = warningTime;
    }

    public String getWarningMsg() {
        return warningMsg;
    }

    public void setWarningMsg(String warningMsg) {
        this.warningMsg = warningMsg;
    }

    /**
     * Returns null until setMixMsgDetailsModule is called.
     */
    public MixMsgDetailsModule getMixMsgDetailsModule() {
        return mixMsgDetailsModule;
    }

    public void setMixMsgDetailsModule(MixMsgDetailsModule mixMsgDetailsModule) {
        this.mixMsgDetailsModule = mixMsgDetailsModule;
    }

    /**
     * A non-static inner class, so an instance must be created through an enclosing MixMsgModule,
     * as in msg.new MixMsgDetailsModule(), and keeps a reference to it. It may be attached to a
     * different MixMsgModule than the one that created it.
     */
    public class MixMsgDetailsModule {
        private String mixTime;

        private String projectName;

        private String warningMsg;

        private String siteNo;

        public String getSiteNo() {
            return siteNo;
        }

        public void setSiteNo(String siteNo) {
            this.siteNo = siteNo;
        }

        public String getWarningMsg() {
            return warningMsg;
        }

        public void setWarningMsg(String warningMsg) {
            this.warningMsg = warningMsg;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getMixTime() {
            return mixTime;
        }

        public void setMixTime(String mixTime) {
            this.mixTime = mixTime;
        }
    }


}
