/*
 * Carries one reply or check entry for a rectification order: its time as preformatted text, the
 * person, the reply text, image ids, image lists and two integer codes. It is a plain mutable bean
 * with no logic. It holds both a quality and a safety image list, so one type can serve either
 * kind of record, and nothing here keeps the lists and the id string in step.
 */
package com.fenmevio.module;

import java.io.Serializable;
import java.util.List;

public class ReviewModel implements Serializable {
    /**
     * Stored as an already formatted string, so no parsing or time-zone handling happens here, and
     * sorting on it sorts text, not time.
     */
    private String recordTimeStr;//回复时间  |  检查时间
    private Integer rectifiOrderId;
    private Integer rectificationPersonId;//整改回复人ID
    private String rectificationPersonName;//回复来源    |    发布人姓名
    private String rectificationReply;//整改回复   |  备注
    /**
     * Nothing here parses this string or checks it against the image lists; the ids and the lists
     * are set separately and may disagree.
     */
    private String rectificationImgIds;//图片IDs1,2,3
    /**
     * Lists are stored by reference with no copy, so later changes the caller makes to a list are
     * seen through the getter.
     */
    private List<QualityImgModel> qualityImgModels;
    private List<SafetyImgModel> safetyImgModels;
    /**
     * Both codes are nullable Integer values whose meanings this class does not define; unboxing
     * an unset one into an int throws NullPointerException.
     */
    private Integer checkStatus;
    private Integer replyType;

    public List<SafetyImgModel> getSafetyImgModels() {
        return safetyImgModels;
    }

    public void setSafetyImgModels(List<SafetyImgModel> safetyImgModels) {
        this.safetyImgModels = safetyImgModels;
    }

    public List<QualityImgModel> getQualityImgModels() {
        return qualityImgModels;
    }

    public void setQualityImgModels(List<QualityImgModel> qualityImgModels) {
        this.qualityImgModels = qualityImgModels;
    }

    public String getRecordTimeStr() {
        return recordTimeStr;
    }

    public void setRecordTimeStr(String recordTimeStr) {
        this.recordTimeStr = recordTimeStr;
    }

    public Integer getRectifiOrderId() {
        return rectifiOrderId;
    }

    public void setRectifiOrderId(Integer rectifiOrderId) {
        this.rectifiOrderId = rectifiOrderId;
    }

    public Integer getRectificationPersonId() {
        return rectificationPersonId;
    }

    public void setRectificationPersonId(Integer rectificationPersonId) {
        this.rectificationPersonId = rectificationPersonId;
    }

    public String getRectificationPersonName() {
        return rectificationPersonName;
    }

    public void setRectificationPersonName(String rectificationPersonName) {
        this.rectificationPersonName = rectificationPersonName;
    }

    public String getRectificationReply() {
        return rectificationReply;
    }

    public void setRectificationReply(String rectificationReply) {
        this.rectificationReply = rectificationReply;
    }

    public String getRectificationImgIds() {
        return rectificationImgIds;
    }

    public void setRectificationImgIds(String rectificationImgIds) {
        this.rectificationImgIds = rectificationImgIds;
    }

    public Integer getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(Integer checkStatus) {
        this.checkStatus = checkStatus;
    }

    public Integer getReplyType() {
        return replyType;
    }

    public void setReplyType(Integer replyType) {
        this.replyType = replyType;
    }
}
