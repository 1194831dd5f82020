/*
 * Holds one disclosure record as a serializable bean: nine String fields, an int status and a list
 * of image models, each read and written through a plain getter and setter pair. No setter checks,
 * converts or copies its argument, so a value read back is exactly the value last stored,
 * including null.
 */
package com.fenmevio.module;

import java.io.Serializable;
import java.util.List;

/**
 * Description:交底对象
 * <p>
 */
public class DiscloseModel implements Serializable {
    private String discloseNO;//交底编号
    private String name;//工程名
    private String disclosePerson;//交底人
    private String receiverPerson;//接收人
    /**
     * Both times are kept as free-form strings; nothing here parses them or checks that the
     * completion time comes after the start time.
     */
    private String discloseStartTime;//交底时间
    private String discloseCompleteTime;//交底完成时间
    private String discloseType;//交底类型
    private String disclosePart;//交底部位
    private String discloseContent;//交底内容
    /**
     * A primitive int, so a new object reports 0 here rather than null, and an unset status can't
     * be told apart from a stored 0.
     */
    private int discloseStatus;///交底状态
    private List<SafetyImgModel> discloseImgs;//交底图片现场交底用


    public String getDiscloseNO() {
        return discloseNO;
    }

    public void setDiscloseNO(String discloseNO) {
        this.discloseNO = discloseNO;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDisclosePerson() {
        return disclosePerson;
    }

    public void setDisclosePerson(String disclosePerson) {
        this.disclosePerson = disclosePerson;
    }

    public String getReceiverPerson() {
        return receiverPerson;
    }

    public void setReceiverPerson(String receiverPerson) {
        this.receiverPerson = receiverPerson;
    }

    public String getDiscloseStartTime() {
        return discloseStartTime;
    }

    public void setDiscloseStartTime(String discloseStartTime) {
        this.discloseStartTime = discloseStartTime;
    }

    public String getDiscloseCompleteTime() {
        return discloseCompleteTime;
    }

    public void setDiscloseCompleteTime(String discloseCompleteTime) {
        this.discloseCompleteTime = discloseCompleteTime;
    }

    public String getDiscloseType() {
        return discloseType;
    }

    public void setDiscloseType(String discloseType) {
        this.discloseType = discloseType;
    }

    public String getDisclosePart() {
        return disclosePart;
    }

    public void setDisclosePart(String disclosePart) {
        this.disclosePart = disclosePart;
    }

    public String getDiscloseContent() {
        return discloseContent;
    }

    public void setDiscloseContent(String discloseContent) {
        this.discloseContent = discloseContent;
    }

    public List<SafetyImgModel> getDiscloseImgs() {
        return discloseImgs;
    }

    /**
     * Stores the caller's list itself, so any later change the caller makes to that list shows
     * through getDiscloseImgs.
     */
    public void setDiscloseImgs(List<SafetyImgModel> discloseImgs) {
        this.discloseImgs = discloseImgs;
    }

    public int getDiscloseStatus() {
        return discloseStatus;
    }

    /**
     * Accepts any int; no range is enforced.
     */
    public void setDiscloseStatus(int discloseStatus) {
        this.discloseStatus = discloseStatus;
    }
}
