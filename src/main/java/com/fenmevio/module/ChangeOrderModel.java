/*
 * Describes one rectification order tied to a check record. It holds the requirement text, the
 * responsible unit and person, the copied persons, a completion date, order and reply status,
 * review records, and links to a safety check and a quality check, each as an id and as a loaded
 * CheckOrderModel. Several values come in pairs, a numeric id beside a *Str display form, and
 * nothing keeps a pair in step, so a caller that changes one half must update the other. Only the
 * requirement and copy-person setters trim their input; every other setter stores its value as
 * given.
 */
package com.fenmevio.module;

import java.io.Serializable;
import java.util.List;

public class ChangeOrderModel implements Serializable{
    /**
     * Fixed serialization version, so serialized forms stay readable across compatible changes to
     * the field set.
     */
    private static final long serialVersionUID = 1L;

    private Integer id;

    private Integer safetyCheckId;

    private String rectificationRequire;
    
    //整改班组
    private OrganizationModel rectificationUnit;
    
    /**
     * The person as an Integer id; the readable name travels separately in rectificationPersonStr
     * and is not derived from it.
     */
    private Integer rectificationPerson;

    private String rectificationPersonStr;

    /**
     * Copied persons packed into one String that is trimmed on set; its inner format is not parsed
     * anywhere here.
     */
    private String copyPerson;

    private Integer replyId;

    private String copyPersonStr;

    /**
     * Completion date already rendered as text; this class keeps no Date form of it.
     */
    private String compleDateStr;

    private Integer isCoperPerson;

    private Integer orderStatus;

    private Integer replyStatus;

    private List<ReviewModel> recordList;

    /**
     * The safety link (safetyCheckId with this model) and the quality link (qualityCheckId with
     * qualityCheckModel) share the CheckOrderModel type and can each be set or left null
     * independently; nothing here requires exactly one of them.
     */
    private CheckOrderModel safetyCheckModel;

    /**
     * Nullable like the other ids, so an order with no quality check linked reads null here.
     */
    private Integer qualityCheckId;

    private CheckOrderModel qualityCheckModel;

    public Integer getIsCoperPerson() {
        return isCoperPerson;
    }

    public void setIsCoperPerson(Integer isCoperPerson) {
        this.isCoperPerson = isCoperPerson;
    }

    public Integer getQualityCheckId() {
        return qualityCheckId;
    }

    public void setQualityCheckId(Integer qualityCheckId) {
        this.qualityCheckId = qualityCheckId;
    }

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
     * Returns the stored list itself, so changes made through the returned list show in this
     * order.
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

    public CheckOrderModel getSafetyCheckModel() {
        return safetyCheckModel;
    }

    public void setSafetyCheckModel(CheckOrderModel safetyCheckModel) {
        this.safetyCheckModel = safetyCheckModel;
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
     * Trims leading and trailing whitespace before storing; null is kept as null, so a missing
     * requirement does not throw.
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
