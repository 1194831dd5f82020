/*
 * Holds one rectification order tied to a check record. It keeps the requirement text, the
 * responsible unit and person in id and display forms, the copied persons, a completion date as
 * text, order and reply status, review records, and one loaded CheckOrderModel in
 * qualityCheckModel. The requirement and copy-person setters trim their input and keep null; all
 * other setters store values unchanged.
 */
package com.fenmevio.module;

import java.io.Serializable;
import java.util.List;

public class ChangeQualityOrderModel implements Serializable{
    /**
     * Fixed serialization version, so serialized forms stay readable across compatible changes to
     * the field set.
     */
    private static final long serialVersionUID = 1L;

    private Integer id;

    /**
     * The only check id this class holds; qualityCheckModel has no id field of its own beside it.
     */
    private Integer safetyCheckId;

    private String rectificationRequire;
    
    //整改班组
    private OrganizationModel rectificationUnit;
    
    /**
     * Person as an Integer id, paired with rectificationPersonStr for display, with nothing
     * keeping the two in step.
     */
    private Integer rectificationPerson;

    private String rectificationPersonStr;

    private String copyPerson;

    private Integer replyId;

    private String copyPersonStr;

    /**
     * Completion date carried only as text, in whatever format the caller supplied.
     */
    private String compleDateStr;

    private Integer orderStatus;

    private Integer replyStatus;

    private List<ReviewModel> recordList;

    /**
     * Loaded check record, set independently of safetyCheckId, so the two can refer to different
     * checks unless the caller keeps them aligned.
     */
    private CheckOrderModel qualityCheckModel;

    public CheckOrderModel getQualityCheckModel() {
        return qualityCheckModel;
    }

    public void setQualityCheckModel(CheckOrderModel qualityCheckModel) {
        this.qualityCheckModel = qualityCheckModel;
    }

    public String getCopyPersonStr() {
        return copyPersonStr;
    }

    public void setCopyPersonStr(String copyPersonStr) {
        this.copyPersonStr = copyPersonStr;
    }

    /**
     * Returns the stored list itself, null until a list is set.
     */
    public List<ReviewModel> getRecordList() {
        return recordList;
    }

    public void setRecordList(List<ReviewModel> recordList) {
        this.recordList = recordList;
    }

    public String getCompleDateStr() {
        return compleDateStr;
    }

    public void setCompleDateStr(String compleDateStr) {
        this.compleDateStr = compleDateStr;
    }

    public Integer getReplyId() {
        return replyId;
    }

    public void setReplyId(Integer replyId) {
        this.replyId = replyId;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public Integer getReplyStatus() {
        return replyStatus;
    }

    public void setReplyStatus(Integer replyStatus) {
        this.replyStatus = replyStatus;
    }

    public OrganizationModel getRectificationUnit() {
        return rectificationUnit;
    }

    public void setRectificationUnit(OrganizationModel rectificationUnit) {
        this.rectificationUnit = rectificationUnit;
    }


    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getRectificationRequire() {
        return rectificationRequire;
    }

    /**
     * Trims surrounding whitespace, so "  redo rebar  " becomes "redo rebar"; null passes through
     * unchanged.
     */
    public void setRectificationRequire(String rectificationRequire) {
        this.rectificationRequire = rectificationRequire == null ? null : rectificationRequire.trim();
    }

    public Integer getRectificationPerson() {
        return rectificationPerson;
    }

    public void setRectificationPerson(Integer rectificationPerson) {
        this.rectificationPerson = rectificationPerson;
    }

    public String getRectificationPersonStr() {
        return rectificationPersonStr;
    }

    public void setRectificationPersonStr(String rectificationPersonStr) {
        this.rectificationPersonStr = rectificationPersonStr;
    }

    public String getCopyPerson() {
        return copyPerson;
    }

    public void setCopyPerson(String copyPerson) {
        this.copyPerson = copyPerson == null ? null : copyPerson.trim();
    }

    public Integer getSafetyCheckId() {
        return safetyCheckId;
    }

    public void setSafetyCheckId(Integer safetyCheckId) {
        this.safetyCheckId = safetyCheckId;
    }
}
