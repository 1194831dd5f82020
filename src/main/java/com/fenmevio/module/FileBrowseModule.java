/*
 * Holds one circulated file record as a serializable bean: date, sequence, opinion and path
 * strings, Integer step and person fields, two nullable Boolean flags and one primitive boolean.
 * Each field has a plain getter and setter that store and return the value as given, with no
 * checks or conversion. Some person fields are single Integer ids while others are Strings, so the
 * same kind of value arrives in a different form depending on the field.
 */
package com.fenmevio.module;

import java.io.Serializable;

public class FileBrowseModule implements Serializable{
    private Integer   id;
    private String recieveDate;
    /**
     * Both sequence values are strings, so they sort and compare as text, not as numbers: "10"
     * comes before "9".
     */
    private String docSeq;
    private String docTolSeq;
    private String suggest;
    private String instructions;
    private String result;
    /**
     * This class stores the whole text as one String and never splits or validates it, so any list
     * format is up to the code that reads it.
     */
    private String spreadPersonIds; //传阅人 各个子部门具体人
    /**
     * Unlike spreadPersonIds, this is a single Integer id.
     */
    private Integer udTakePersonId;  //接收人 个部门文员  deptType :已经在公司协同中包含了 唯一
    private String handlePersonId;  //传阅人 各个子部门  所有负责人
    private String fileName;
    private String filePath;
    private String spread;
    private Integer parentId;
    private String currHandle;
    /**
     * currStep and loginStep are Integer, so they read as null, not 0, until set; unboxing a null
     * step throws NullPointerException.
     */
    private Integer currStep;
    private String spreadMark;
    private Integer firstHandleLeaderId;
    /**
     * Unlike firstHandleLeaderId, this field and secondHandleLeaderId are Strings, so comparing
     * them with the Integer leader id needs a conversion first.
     */
    private String firstCheckLeaderIds;
    private String secondHandleLeaderId;
    private Integer orgId;
    private Integer deptType;
    private Integer loginStep;
    private String deptSuggest; //各个部门的意见
    /**
     * hasChecked and spreadType are Boolean wrappers with get-style getters; they can hold null
     * besides true and false, and writing if (m.getHasChecked()) throws NullPointerException when
     * the value is null.
     */
    private Boolean hasChecked;
    private Boolean spreadType;
    private String deptManSuggest; //部门领导批示
    private Integer udTakeManId;    //部门领导

    /**
     * A primitive, so it is false unless set. Its accessors are isSimpleFlow and setSimpleFlow,
     * which makes the JavaBeans property name simpleFlow rather than isSimpleFlow.
     */
    private boolean isSimpleFlow;//用于App判断是普通文件还是简单文件

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getRecieveDate() {
        return recieveDate;
    }

    /**
     * Stored as text with no date parsing, so whatever format the caller supplies is kept as is.
     */
    public void setRecieveDate(String recieveDate) {
        this.recieveDate = recieveDate;
    }

    public String getDocSeq() {
        return docSeq;
    }

    public void setDocSeq(String docSeq) {
        this.docSeq = docSeq;
    }

    public String getDocTolSeq() {
        return docTolSeq;
    }

    public void setDocTolSeq(String docTolSeq) {
        this.docTolSeq = docTolSeq;
    }

    public String getSuggest() {
        return suggest;
    }

    public void setSuggest(String suggest) {
        this.suggest = suggest;
    }

    public String getInstructions() {
        return instructions;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getSpreadPersonIds() {
        return spreadPersonIds;
    }

    public void setSpreadPersonIds(String spreadPersonIds) {
        this.spreadPersonIds = spreadPersonIds;
    }

    public Integer getUdTakePersonId() {
        return udTakePersonId;
    }

    public void setUdTakePersonId(Integer udTakePersonId) {
        this.udTakePersonId = udTakePersonId;
    }

    public String getHandlePersonId() {
        return handlePersonId;
    }

    public void setHandlePersonId(String handlePersonId) {
        this.handlePersonId = handlePersonId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getSpread() {
        return spread;
    }

    public void setSpread(String spread) {
        this.spread = spread;
    }

    public Integer getParentId() {
        return parentId;
    }

    public void setParentId(Integer parentId) {
        this.parentId = parentId;
    }

    public String getCurrHandle() {
        return currHandle;
    }

    public void setCurrHandle(String currHandle) {
        this.currHandle = currHandle;
    }

    public Integer getCurrStep() {
        return currStep;
    }

    public void setCurrStep(Integer currStep) {
        this.currStep = currStep;
    }

    public String getSpreadMark() {
        return spreadMark;
    }

    public void setSpreadMark(String spreadMark) {
        this.spreadMark = spreadMark;
    }

    public Integer getFirstHandleLeaderId() {
        return firstHandleLeaderId;
    }

    public void setFirstHandleLeaderId(Integer firstHandleLeaderId) {
        this.firstHandleLeaderId = firstHandleLeaderId;
    }

    public String getFirstCheckLeaderIds() {
        return firstCheckLeaderIds;
    }

    public void setFirstCheckLeaderIds(String firstCheckLeaderIds) {
        this.firstCheckLeaderIds = firstCheckLeaderIds;
    }

    public String getSecondHandleLeaderId() {
        return secondHandleLeaderId;
    }

    public void setSecondHandleLeaderId(String secondHandleLeaderId) {
        this.secondHandleLeaderId = secondHandleLeaderId;
    }

    public Integer getOrgId() {
        return orgId;
    }

    public void setOrgId(Integer orgId) {
        this.orgId = orgId;
    }

    public Integer getDeptType() {
        return deptType;
    }

    public void setDeptType(Integer deptType) {
        this.deptType = deptType;
    }

    public Integer getLoginStep() {
        return loginStep;
    }

    public void setLoginStep(Integer loginStep) {
        this.loginStep = loginStep;
    }

    public String getDeptSuggest() {
        return deptSuggest;
    }

    public void setDeptSuggest(String deptSuggest) {
        this.deptSuggest = deptSuggest;
    }

    public Boolean getHasChecked() {
        return hasChecked;
    }

    public void setHasChecked(Boolean hasChecked) {
        this.hasChecked = hasChecked;
    }

    public Boolean getSpreadType() {
        return spreadType;
    }

    public void setSpreadType(Boolean spreadType) {
        this.spreadType = spreadType;
    }

    public Integer getUdTakeManId() {
        return udTakeManId;
    }

    public void setUdTakeManId(Integer udTakeManId) {
        this.udTakeManId = udTakeManId;
    }

    public String getDeptManSuggest() {
        return deptManSuggest;
    }

    public void setDeptManSuggest(String deptManSuggest) {
        this.deptManSuggest = deptManSuggest;
    }


    public boolean isSimpleFlow() {
        return isSimpleFlow;
    }

    /**
     * The parameter name differs from the field, so the bare field name on the left still refers
     * to the field.
     */
    public void setSimpleFlow(boolean simpleFlow) {
        isSimpleFlow = simpleFlow;
    }


}
