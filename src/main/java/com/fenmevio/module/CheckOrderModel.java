/*
 * Holds one inspection record. It keeps the project, the inspected property and check item as ids
 * with names beside them, the inspector and recorder, the check time, the result, whether
 * rectification is needed, the rectification requirement with its units, copy units, the
 * construction unit, a completion date, and two image lists. Many entries are stored twice, once
 * as an id and once as a display String, and nothing here derives one from the other. Every setter
 * stores its argument unchanged, with no trimming or validation, so callers must fill both halves
 * of each pair.
 */
package com.fenmevio.module;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class CheckOrderModel implements Serializable {
    /**
     * Fixed serialization version, so serialized forms stay readable across compatible changes to
     * the field set.
     */
    private static final long serialVersionUID = 1L;

    private Integer id;

    private Integer projectId;

    private String projectName;

    /**
     * Integer id of the inspected property; propertyName holds its label and is set separately.
     */
    private Integer property;

    private String propertyName;

    /**
     * A single Integer despite the plural name; the loaded item object lives in itemModels and the
     * label in checkItemsStr.
     */
    private Integer checkItems;

    private String checkItemsStr;

    private Integer checkPerson;

    private String checkPersonName;

    /**
     * The check time is a String while completeDate is a java.util.Date, so the two dates need
     * different handling when formatting or comparing.
     */
    private String checkTime;

    private Integer sendStatus;

    private Integer recordPersonId;

    private String recordPersonName;

    //检查结果 1、合格   2、不合格
    private Integer checkResult;

    /**
     * Free text stored next to the coded checkResult and set independently of it.
     */
    private String checkResultContent;

    //1、安全员  2、质量员
    private Integer checkType;

    //是否需要整改 0（不需要） 1（需要）
    private Integer rectificationFlag;

    /**
     * Package-private, unlike the other fields, so classes in the same package can reach the list
     * directly without going through the accessors.
     */
    List<SafetyImgModel> safetyImgModels;

    //1、图片上传、2、移动单位上传、3、盖章图片上传（盖章图片显示）
    private Integer typeId;

    /**
     * Image ids packed into one String, kept apart from the loaded safetyImgModels list; nothing
     * here parses it.
     */
    private String safetyImgIds;

    private String rectificationRequire;

    /**
     * Rectification unit ids as one String, paired with rectificationOrgIdsName for display; the
     * packing format is not interpreted in this class.
     */
    private String rectificationOrgIds;

    private String rectificationOrgIdsName;

    /**
     * java.util.Date is mutable, and the getter and setter hand over the same instance, so
     * changing a returned Date changes this record.
     */
    private Date completeDate;

    private String copyOrgIds;

    private String copyOrgIdsName;

    //施工单位
    private String caryOrgIds;

    /**
     * A single CheckTypeModel despite the plural name, likewise itemModels below; both are null
     * until set.
     */
    private CheckTypeModel typeModels;

    private CheckItemModel itemModels;

    /**
     * Also package-private; quality images reuse the SafetyImgModel type, so both lists hold the
     * same kind of element.
     */
    List<SafetyImgModel> qualityImgModels;

    public List<SafetyImgModel> getQualityImgModels() {
        return qualityImgModels;
    }

    public void setQualityImgModels(List<SafetyImgModel> qualityImgModels) {
        this.qualityImgModels = qualityImgModels;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getProjectId() {
        return projectId;
    }

    public void setProjectId(Integer projectId) {
        this.projectId = projectId;
    }

    public String getCaryOrgIds() {
        return caryOrgIds;
    }

    public void setCaryOrgIds(String caryOrgIds) {
        this.caryOrgIds = caryOrgIds;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public Integer getProperty() {
        return property;
    }

    public void setProperty(Integer property) {
        this.property = property;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    public Integer getCheckItems() {
        return checkItems;
    }

    public void setCheckItems(Integer checkItems) {
        this.checkItems = checkItems;
    }

    public String getCheckItemsStr() {
        return checkItemsStr;
    }

    public void setCheckItemsStr(String checkItemsStr) {
        this.checkItemsStr = checkItemsStr;
    }

    public Integer getCheckPerson() {
        return checkPerson;
    }

    public void setCheckPerson(Integer checkPerson) {
        this.checkPerson = checkPerson;
    }

    public String getCheckPersonName() {
        return checkPersonName;
    }

    public void setCheckPersonName(String checkPersonName) {
        this.checkPersonName = checkPersonName;
    }

    public String getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }

    public Integer getSendStatus() {
        return sendStatus;
    }

    public void setSendStatus(Integer sendStatus) {
        this.sendStatus = sendStatus;
    }

    public Integer getRecordPersonId() {
        return recordPersonId;
    }

    public void setRecordPersonId(Integer recordPersonId) {
        this.recordPersonId = recordPersonId;
    }

    public String getRecordPersonName() {
        return recordPersonName;
    }

    public void setRecordPersonName(String recordPersonName) {
        this.recordPersonName = recordPersonName;
    }

    public String getRectificationRequire() {
        return rectificationRequire;
    }

    public void setRectificationRequire(String rectificationRequire) {
        this.rectificationRequire = rectificationRequire;
    }

    public String getRectificationOrgIds() {
        return rectificationOrgIds;
    }

    public void setRectificationOrgIds(String rectificationOrgIds) {
        this.rectificationOrgIds = rectificationOrgIds;
    }

    public String getRectificationOrgIdsName() {
        return rectificationOrgIdsName;
    }

    public void setRectificationOrgIdsName(String rectificationOrgIdsName) {
        this.rectificationOrgIdsName = rectificationOrgIdsName;
    }

    public Date getCompleteDate() {
        return completeDate;
    }

    public void setCompleteDate(Date completeDate) {
        this.completeDate = completeDate;
    }

    public String getCopyOrgIds() {
        return copyOrgIds;
    }

    public void setCopyOrgIds(String copyOrgIds) {
        this.copyOrgIds = copyOrgIds;
    }

    public String getCopyOrgIdsName() {
        return copyOrgIdsName;
    }

    public void setCopyOrgIdsName(String copyOrgIdsName) {
        this.copyOrgIdsName = copyOrgIdsName;
    }

    /**
     * Nullable Integer, so unboxing it into an int throws when no result was recorded; check for
     * null or compare with equals.
     */
    public Integer getCheckResult() {
        return checkResult;
    }

    public void setCheckResult(Integer checkResult) {
        this.checkResult = checkResult;
    }

    public String getCheckResultContent() {
        return checkResultContent;
    }

    public void setCheckResultContent(String checkResultContent) {
        this.checkResultContent = checkResultContent;
    }

    public Integer getCheckType() {
        return checkType;
    }

    public void setCheckType(Integer checkType) {
        this.checkType = checkType;
    }

    public void setSafetyImgIds(String safetyImgIds) {
        this.safetyImgIds = safetyImgIds;
    }

    public Integer getTypeId() {
        return typeId;
    }

    public void setTypeId(Integer typeId) {
        this.typeId = typeId;
    }

    /**
     * Nullable like checkResult, so code testing whether rectification is needed must handle null
     * before comparing with 0 or 1.
     */
    public Integer getRectificationFlag() {
        return rectificationFlag;
    }

    public void setRectificationFlag(Integer rectificationFlag) {
        this.rectificationFlag = rectificationFlag;
    }

    public List<SafetyImgModel> getSafetyImgModels() {
        return safetyImgModels;
    }

    public void setSafetyImgModels(List<SafetyImgModel> safetyImgModels) {
        this.safetyImgModels = safetyImgModels;
    }

    public CheckTypeModel getTypeModels() {
        return typeModels;
    }

    public void setTypeModels(CheckTypeModel typeModels) {
        this.typeModels = typeModels;
    }

    public CheckItemModel getItemModels() {
        return itemModels;
    }

    public void setItemModels(CheckItemModel itemModels) {
        this.itemModels = itemModels;
    }
}
