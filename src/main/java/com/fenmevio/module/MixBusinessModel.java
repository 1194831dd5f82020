/*
 * Holds one concrete application from the mixing business. It covers the application itself
 * (position, type, amount, unit, use), the lab mix results (strength, slump, volume, detail rows),
 * and the mixing allocations. Query results add the project name, the actually mixed amount, the
 * batch count and the mixing lead. Some fields are only written by the app, such as taskId and
 * userId, while others are only read, such as orgName, applyPerson and realNum. It is Serializable
 * so an application can be passed whole between screens.
 */
package com.fenmevio.module;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 混凝土申请单 (拌合业务): 申请内容, 试验室配比 (detailModels), 搅拌分配 (mixMixingModels);
 * 查询时还带项目名、实拌方量、盘数和拌合负责人
 */
public class MixBusinessModel implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized applications readable after compatible changes to
     * the fields.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Primitive ints (id, orgId, projectInventoryId) read as 0 when unset, not null.
     */
    private int id;
    /**
     * taskId and userId have setters and no getters, so this class only lets them be written.
     */
    private String taskId;
    private String userId;
    private int orgId;
    private String orgName;
    private int projectInventoryId;
    private String usePosition;
    private String labUsePosition;
    /**
     * Kept as text; no date parsing or format check happens in this class.
     */
    private String labUseDate;
    private String applyType;
    private String applyName;
    private String concreteNo;
    /**
     * applyNum, labVolume and realNum are BigDecimal, so amounts stay exact with no floating-point
     * rounding.
     */
    private BigDecimal applyNum;
    private String unit;
    private String remarks;
    private String useType;
    private String applyPerson;
    private String applyTime;
    private String labName;
    private String labStrength;
    private String labDisSlump;
    private BigDecimal labVolume;
    private String managerName;
    /**
     * Lab mix detail rows; this list can be read and replaced.
     */
    private List<MixLabDetailModel> detailModels;
    /**
     * The mixing allocations have a getter but no setter, so in this class they can only be read.
     */
    private List<MixMixingModel> mixMixingModels;
    /**
     * realNum, pieceNum and mixLeaderName are read only; pieceNum is a nullable Integer, so an
     * absent batch count reads as null rather than 0.
     */
    private BigDecimal realNum;
    private Integer pieceNum;
    private String mixLeaderName;

    public int getId() {
        return id;
    }

    /**
     * Replaces the primitive id; an id of 0 cannot be told apart from an unset one.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getOrgId() {
        return orgId;
    }

    public void setOrgId(int orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public int getProjectInventoryId() {
        return projectInventoryId;
    }

    public void setProjectInventoryId(int projectInventoryId) {
        this.projectInventoryId = projectInventoryId;
    }

    public String getUsePosition() {
        return usePosition;
    }

    public void setUsePosition(String usePosition) {
        this.usePosition = usePosition;
    }

    public void setLabUsePosition(String labUsePosition) {
        this.labUsePosition = labUsePosition;
    }

    public String getLabUseDate() {
        return labUseDate;
    }

    public void setLabUseDate(String labUseDate) {
        this.labUseDate = labUseDate;
    }

    public String getApplyType() {
        return applyType;
    }

    public void setApplyType(String applyType) {
        this.applyType = applyType;
    }

    public String getApplyName() {
        return applyName;
    }

    public String getConcreteNo() {
        return concreteNo;
    }

    public void setConcreteNo(String concreteNo) {
        this.concreteNo = concreteNo;
    }

    public BigDecimal getApplyNum() {
        return applyNum;
    }

    public void setApplyNum(BigDecimal applyNum) {
        this.applyNum = applyNum;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getUseType() {
        return useType;
    }

    public void setUseType(String useType) {
        this.useType = useType;
    }

    public String getApplyPerson() {
        return applyPerson;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public String getLabName() {
        return labName;
    }

    public String getLabStrength() {
        return labStrength;
    }

    public void setLabStrength(String labStrength) {
        this.labStrength = labStrength;
    }

    public String getLabDisSlump() {
        return labDisSlump;
    }

    public void setLabDisSlump(String labDisSlump) {
        this.labDisSlump = labDisSlump;
    }

    public BigDecimal getLabVolume() {
        return labVolume;
    }

    public void setLabVolume(BigDecimal labVolume) {
        this.labVolume = labVolume;
    }

    public String getManagerName() {
        return managerName;
    }

    public void setManagerName(String managerName) {
        this.managerName = managerName;
    }

    public List<MixLabDetailModel> getDetailModels() {
        return detailModels;
    }

    /**
     * Stores the caller's list by reference, so later changes to that list show up here.
     */
    public void setDetailModels(List<MixLabDetailModel> detailModels) {
        this.detailModels = detailModels;
    }

    public List<MixMixingModel> getMixMixingModels() {
        return mixMixingModels;
    }

    public BigDecimal getRealNum() {
        return realNum;
    }

    public Integer getPieceNum() {
        return pieceNum;
    }

    public String getMixLeaderName() {
        return mixLeaderName;
    }
}
