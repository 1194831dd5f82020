/*
 * Holds one plan record that is filled by the full constructor or the setters and read back
 * through the getters, with no logic between the two and no checks across fields. Amounts are
 * BigDecimal, while months and times are plain strings that are neither parsed nor validated here.
 * No equals or hashCode is declared, so two instances compare by identity even when every field
 * matches. Lists and nested models are held by reference, so a caller that changes a list after
 * passing it in also changes what the getters return.
 */
package com.fenmevio.module;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class MoneyPlanModel implements Serializable{

	/**
	 * Pinning the version id stops Java serialization from deriving one from the class shape, so
	 * adding a field does not by itself stop older serialized instances from being read.
	 */
	private static final long serialVersionUID = 1L;
	
	private Integer id;//月度用款计划id
	private Integer orgId;//组织机构
	private String planMonth;//计划月份
	private Integer planType;//月度用款计划类型
	private String planPeople;//编制人
	private String planTime;//编制时间
	private String planAttachment;//附件
	private String remark;//备注
	private Integer auditType;//审批状态
	/**
	 * Nothing in this class derives planTimeMonth from planTime; each is set on its own, so
	 * callers must keep the two in step.
	 */
	private String planTimeMonth;//编制月
	private Integer userId;//审批人
	private Integer throughStatus;//办结标识
	private Integer rollbackStatus;
	/**
	 * Serializing an instance works only if every non-null object reachable from the list and
	 * model fields below, list elements included, is itself serializable; otherwise Java throws
	 * NotSerializableException.
	 */
	private List<String> fileNames;//文件集合
	private OrganizationModel moneyPlanOrgUnit;
	private String receivingUnit;
	private String moneyUse;
	private String payWay;
	private String receivingUnitAccount;
	private BigDecimal contractSalary;//合同额
	private String financeAccounting;
	/**
	 * Amounts are stored exactly as given: sumPaySalary is not computed from thePaySalary or
	 * contractSalary here, so a caller recording a payment must update the running total itself,
	 * for example 300 paid before plus 200 now gives 500.
	 */
	private BigDecimal thePaySalary;//本次申报付款额
	private BigDecimal sumPaySalary;//累计付
	private List<MoneyPlanAttachmentModel> moneyPlanAttachmentModels;
	private List<Integer> subTenderIdList;
	private Integer blockOrgId;
	private ContractRecordsModel contractRecordsModel;
	/**
	 * periods is the one field the full constructor does not take, so it stays null until
	 * setPeriods is called.
	 */
	private Integer periods;//分期数量

	/**
	 * Arguments are positional and many share a type, so swapping orgId and planType, or two
	 * adjacent String arguments, compiles and silently stores values in the wrong fields; each
	 * argument is assigned directly with no trimming or null checks.
	 */
	public MoneyPlanModel(Integer id, Integer orgId, String planMonth, Integer planType, String planPeople,
			String planTime, String planAttachment, String remark, Integer auditType, String planTimeMonth,
			Integer userId, Integer throughStatus, Integer rollbackStatus, List<String> fileNames,
			OrganizationModel moneyPlanOrgUnit, String receivingUnit, String moneyUse, String payWay,
			String receivingUnitAccount, BigDecimal contractSalary, String financeAccounting, BigDecimal thePaySalary,
			BigDecimal sumPaySalary,
			List<MoneyPlanAttachmentModel> moneyPlanAttachmentModels, List<Integer> subTenderIdList,Integer blockOrgId,
			ContractRecordsModel contractRecordsModel) {
		super();
		this.id = id;
		this.orgId = orgId;
		this.planMonth = planMonth;
		this.planType = planType;
		this.planPeople = planPeople;
		this.planTime = planTime;
		this.planAttachment = planAttachment;
		this.remark = remark;
		this.auditType = auditType;
		this.planTimeMonth = planTimeMonth;
		this.userId = userId;
		this.throughStatus = throughStatus;
		this.rollbackStatus = rollbackStatus;
		this.fileNames = fileNames;
		this.moneyPlanOrgUnit = moneyPlanOrgUnit;
		this.receivingUnit = receivingUnit;
		this.moneyUse = moneyUse;
		this.payWay = payWay;
		this.receivingUnitAccount = receivingUnitAccount;
		this.contractSalary = contractSalary;
		this.financeAccounting = financeAccounting;
		this.thePaySalary = thePaySalary;
		this.sumPaySalary = sumPaySalary;
		this.moneyPlanAttachmentModels = moneyPlanAttachmentModels;
		this.subTenderIdList = subTenderIdList;
		this.blockOrgId=blockOrgId;
		this.contractRecordsModel = contractRecordsModel;
	}
	/**
	 * Lets a record be built up through setters alone; every field, the lists included, starts
	 * null.
	 */
	public MoneyPlanModel() {
		super();
	}
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public Integer getOrgId() {
		return orgId;
	}
	public void setOrgId(Integer orgId) {
		this.orgId = orgId;
	}
	public String getPlanMonth() {
		return planMonth;
	}
	public void setPlanMonth(String planMonth) {
		this.planMonth = planMonth;
	}
	public Integer getPlanType() {
		return planType;
	}
	public void setPlanType(Integer planType) {
		this.planType = planType;
	}
	public String getPlanPeople() {
		return planPeople;
	}
	public void setPlanPeople(String planPeople) {
		this.planPeople = planPeople;
	}
	public String getPlanTime() {
		return planTime;
	}
	public void setPlanTime(String planTime) {
		this.planTime = planTime;
	}
	public String getPlanAttachment() {
		return planAttachment;
	}
	public void setPlanAttachment(String planAttachment) {
		this.planAttachment = planAttachment;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public Integer getAuditType() {
		return auditType;
	}
	public void setAuditType(Integer auditType) {
		this.auditType = auditType;
	}
	public String getPlanTimeMonth() {
		return planTimeMonth;
	}
	public void setPlanTimeMonth(String planTimeMonth) {
		this.planTimeMonth = planTimeMonth;
	}
	public Integer getUserId() {
		return userId;
	}
	public void setUserId(Integer userId) {
		this.userId = userId;
	}
	public Integer getThroughStatus() {
		return throughStatus;
	}
	public void setThroughStatus(Integer throughStatus) {
		this.throughStatus = throughStatus;
	}
    public Integer getRollbackStatus() {
		return rollbackStatus;
	}
	public void setRollbackStatus(Integer rollbackStatus) {
		this.rollbackStatus = rollbackStatus;
	}
	/**
	 * Returns the stored list itself, or null when no list was ever set, so callers that iterate
	 * it need a null check.
	 */
	public List<String> getFileNames() {
        return fileNames;
    }
    public void setFileNames(List<String> fileNames) {
        this.fileNames = fileNames;
    }
    public OrganizationModel getMoneyPlanOrgUnit() {
		return moneyPlanOrgUnit;
	}
	public void setMoneyPlanOrgUnit(OrganizationModel moneyPlanOrgUnit) {
		this.moneyPlanOrgUnit = moneyPlanOrgUnit;
	}
	public String getReceivingUnit() {
		return receivingUnit;
	}
	public void setReceivingUnit(String receivingUnit) {
		this.receivingUnit = receivingUnit;
	}
	public String getMoneyUse() {
		return moneyUse;
	}
	public void setMoneyUse(String moneyUse) {
		this.moneyUse = moneyUse;
	}
	public String getPayWay() {
		return payWay;
	}
	public void setPayWay(String payWay) {
		this.payWay = payWay;
	}
	public String getReceivingUnitAccount() {
		return receivingUnitAccount;
	}
	public void setReceivingUnitAccount(String receivingUnitAccount) {
		this.receivingUnitAccount = receivingUnitAccount;
	}
	
	public BigDecimal getContractSalary() {
		return contractSalary;
	}
	public void setContractSalary(BigDecimal contractSalary) {
		this.contractSalary = contractSalary;
	}
	public String getFinanceAccounting() {
		return financeAccounting;
	}
	public void setFinanceAccounting(String financeAccounting) {
		this.financeAccounting = financeAccounting;
	}

	public BigDecimal getThePaySalary() {
		return thePaySalary;
	}
	public void setThePaySalary(BigDecimal thePaySalary) {
		this.thePaySalary = thePaySalary;
	}
	public BigDecimal getSumPaySalary() {
		return sumPaySalary;
	}
	public void setSumPaySalary(BigDecimal sumPaySalary) {
		this.sumPaySalary = sumPaySalary;
	}

	public List<MoneyPlanAttachmentModel> getMoneyPlanAttachmentModels() {
		return moneyPlanAttachmentModels;
	}
	public void setMoneyPlanAttachmentModels(List<MoneyPlanAttachmentModel> moneyPlanAttachmentModels) {
		this.moneyPlanAttachmentModels = moneyPlanAttachmentModels;
	}
	public List<Integer> getSubTenderIdList() {
		return subTenderIdList;
	}
	public void setSubTenderIdList(List<Integer> subTenderIdList) {
		this.subTenderIdList = subTenderIdList;
	}
	public Integer getBlockOrgId() {
		return blockOrgId;
	}
	public void setBlockOrgId(Integer blockOrgId) {
		this.blockOrgId = blockOrgId;
	}
	public ContractRecordsModel getContractRecordsModel() {
		return contractRecordsModel;
	}
	public void setContractRecordsModel(ContractRecordsModel contractRecordsModel) {
		this.contractRecordsModel = contractRecordsModel;
	}
	public Integer getPeriods() {
		return periods;
	}
	public void setPeriods(Integer periods) {
		this.periods = periods;
	}

}
