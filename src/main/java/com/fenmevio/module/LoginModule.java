/*
 * Carries the result of a login back to the caller. It holds a flag and message, the user's
 * identity, organisation and team, a photo string and device IMEI, and a series of boolean
 * switches that grant or withhold individual features. Material permissions travel in a separate
 * HasMaterial object. The class is a plain mutable bean with only getters and setters, and no
 * validation, equals, hashCode or Serializable. Every boolean starts as false, so any feature
 * whose switch is never set stays off, while object fields start as null.
 */
package com.fenmevio.module;

import com.fenmevio.module.material.HasMaterial;

/**
 * 登录模块实体类
 */
public class LoginModule {

    /**
     * Read through isFlag and paired with message. It is false unless a setter turns it on.
     */
    private boolean flag;

    private String message;

    private String userName;

    /**
     * The identifiers are Integer, unlike the boolean switches, so they are null when not set.
     * Callers unboxing them must check for null first.
     */
    private Integer userId;

    private Integer orgId;

    private Integer teamId;

    private String teamName;

    private boolean qualityCheck;

    private boolean safetyCheck;

    private boolean entryRegister;

    private boolean taskAssignment;

    private boolean docSpread;

    private boolean announcement;

    private String photo;

    /**
     * The four mixing-station switches keep underscores in their names, so their accessors are
     * isMix_tech and so on. Any name-based mapping of these properties depends on that exact
     * spelling.
     */
    private boolean mix_tech;

    private boolean mix_lab;

    private boolean mix_head;

    private boolean mix_operator;

    private boolean trainingManagement; //培训管理

    private boolean snapshot;   //质量安全快照

    private boolean registerProgress;//登记投入进场统计

    private boolean mixingQuery; //拌和站资料

    private boolean moneyPlan; //支出预算

    private boolean labourerSalary;//劳务工资

    /**
     * orgType is an Integer with no default value. Nothing here interprets its numbers.
     */
    private Integer orgType;//机构类型

    /**
     * This switch has no accessor of its own. It is read and written only through isLoan and
     * setLoan, so bean introspection sees a property named "loan", not overnightMoney.
     */
    private boolean overnightMoney;//备用金
    private boolean hasAppAtte;//是否app考勤
    /**
     * Stored exactly as given, with no trimming or format check.
     */
    private String  imei;//手机串号

    private boolean overnightMoneySubmin;//备用金提交支付
    private boolean overnightMoneyBack;//备用金提交反还

    private boolean  countAtteday;  //考勤天数统计
    private boolean  askLeavePage;  //请假列表
    private boolean  askLeaveInsert;  //请假申请
    /**
     * Null until setHasMaterial is called. Unlike the boolean switches, it has no "off" default,
     * so code reading it must handle null.
     */
    private HasMaterial  hasMaterial;  //判断物资管理权限


    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getOrgId() {
        return orgId;
    }

    public void setOrgId(Integer orgId) {
        this.orgId = orgId;
    }

    public Integer getTeamId() {
        return teamId;
    }

    public void setTeamId(Integer teamId) {
        this.teamId = teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public boolean isQualityCheck() {
        return qualityCheck;
    }

    public void setQualityCheck(boolean qualityCheck) {
        this.qualityCheck = qualityCheck;
    }

    public boolean isSafetyCheck() {
        return safetyCheck;
    }

    public void setSafetyCheck(boolean safetyCheck) {
        this.safetyCheck = safetyCheck;
    }

    public boolean isEntryRegister() {
        return entryRegister;
    }

    public void setEntryRegister(boolean entryRegister) {
        this.entryRegister = entryRegister;
    }

    public boolean isTaskAssignment() {
        return taskAssignment;
    }

    public void setTaskAssignment(boolean taskAssignment) {
        this.taskAssignment = taskAssignment;
    }

    public boolean isDocSpread() {
        return docSpread;
    }

    public void setDocSpread(boolean docSpread) {
        this.docSpread = docSpread;
    }

    public boolean isAnnouncement() {
        return announcement;
    }

    public void setAnnouncement(boolean announcement) {
        this.announcement = announcement;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public boolean isMix_tech() {
        return mix_tech;
    }

    public void setMix_tech(boolean mix_tech) {
        this.mix_tech = mix_tech;
    }

    public boolean isMix_lab() {
        return mix_lab;
    }

    public void setMix_lab(boolean mix_lab) {
        this.mix_lab = mix_lab;
    }

    public boolean isMix_head() {
        return mix_head;
    }

    public void setMix_head(boolean mix_head) {
        this.mix_head = mix_head;
    }

    public boolean isMix_operator() {
        return mix_operator;
    }

    public void setMix_operator(boolean mix_operator) {
        this.mix_operator = mix_operator;
    }

    public boolean isTrainingManagement() {
        return trainingManagement;
    }

    public void setTrainingManagement(boolean trainingManagement) {
        this.trainingManagement = trainingManagement;
    }

    public Integer getOrgType() {
        return orgType;
    }

    public void setOrgType(Integer orgType) {
        this.orgType = orgType;
    }

    public boolean isSnapshot() {
        return snapshot;
    }

    public void setSnapshot(boolean snapshot) {
        this.snapshot = snapshot;
    }

    public boolean isRegisterProgress() {
        return registerProgress;
    }

    public void setRegisterProgress(boolean registerProgress) {
        this.registerProgress = registerProgress;
    }

    public boolean isMixingQuery() {
        return mixingQuery;
    }

    public void setMixingQuery(boolean mixingQuery) {
        this.mixingQuery = mixingQuery;
    }

    public boolean isMoneyPlan() {
        return moneyPlan;
    }

    public void setMoneyPlan(boolean moneyPlan) {
        this.moneyPlan = moneyPlan;
    }

    public boolean isLabourerSalary() {
        return labourerSalary;
    }

    public void setLabourerSalary(boolean labourerSalary) {
        this.labourerSalary = labourerSalary;
    }

    /**
     * Returns the overnightMoney field under the accessor name "loan". Renaming either side
     * changes the property name that callers and mappers see.
     */
    public boolean isLoan() {
        return overnightMoney;
    }

    public void setLoan(boolean loan) {
        this.overnightMoney = loan;
    }

    public boolean isOvernightMoneySubmin() {
        return overnightMoneySubmin;
    }

    public void setOvernightMoneySubmin(boolean overnightMoneySubmin) {
        this.overnightMoneySubmin = overnightMoneySubmin;
    }

    public boolean isOvernightMoneyBack() {
        return overnightMoneyBack;
    }

    public void setOvernightMoneyBack(boolean overnightMoneyBack) {
        this.overnightMoneyBack = overnightMoneyBack;
    }

    public boolean isHasAppAtte() {
        return hasAppAtte;
    }

    public void setHasAppAtte(boolean hasAppAtte) {
        this.hasAppAtte = hasAppAtte;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    /**
     * The three attendance and leave switches are independent of hasAppAtte. Setting one does not
     * change any other.
     */
    public boolean isCountAtteday() {
        return countAtteday;
    }

    public void setCountAtteday(boolean countAtteday) {
        this.countAtteday = countAtteday;
    }

    public boolean isAskLeavePage() {
        return askLeavePage;
    }

    public void setAskLeavePage(boolean askLeavePage) {
        this.askLeavePage = askLeavePage;
    }

    public boolean isAskLeaveInsert() {
        return askLeaveInsert;
    }

    public void setAskLeaveInsert(boolean askLeaveInsert) {
        this.askLeaveInsert = askLeaveInsert;
    }

    public HasMaterial getHasMaterial() {
        return hasMaterial;
    }

    public void setHasMaterial(HasMaterial hasMaterial) {
        this.hasMaterial = hasMaterial;
    }
}
