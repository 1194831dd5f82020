/*
 * Holds one overnight-money request and gives it value semantics over eighteen fields: the full
 * constructor sets those eighteen, equals and hashCode compare and hash exactly them in the same
 * order, and toString prints them with the hash. Several string setters trim their input, while
 * the constructor and the remaining setters store values as given, so how an object was built
 * affects equality. userId, userName and userModel sit outside the constructor and all three value
 * methods. Amounts are BigDecimal, and months and dates are plain strings with no parsing or
 * format check.
 */
package com.fenmevio.module;

import java.io.Serializable;
import java.math.BigDecimal;

public class OvernightMoneyModel implements Serializable{
	private static final long serialVersionUID = 1L;

	private UserModel userModel;

	/**
	 * Set only through their setters, and not compared, hashed or printed, so two records that
	 * differ only here are equal.
	 */
	private Integer userId;
	private String userName;
	/**
	 * Fields are assigned directly, bypassing the trim in setOrgName, setApplyMoneyCase,
	 * setApplyCause, setApplyDirection, setRemary and setBorrowMonthStr: an orgName of " A "
	 * passed here stays " A ", while setOrgName(" A ") stores "A", and equals then reports the two
	 * records as different. The eighteen arguments are positional and many share a type, so a
	 * swapped pair compiles without warning.
	 */
	public OvernightMoneyModel(Integer id, Integer saveNo, Integer orgId, 
			                   String orgName, String borrowMonth, String borrowDate, 
			                   BigDecimal applyMoney,String applyMoneyCase, 
			                   String applyCause, String applyDirection, 
			                   BigDecimal approvedMoney,BigDecimal issueMoneySum,
			                   Integer saveUserId, Integer flowPlace,
			                   Integer status, String remary,
			                   String borrowMonthStr, Integer flowUserId) {
		super();
		this.id = id;
		this.saveNo = saveNo;
		this.orgId = orgId;
		this.orgName = orgName;
		this.borrowMonth = borrowMonth;
		this.borrowDate = borrowDate;
		this.applyMoney = applyMoney;
		this.applyMoneyCase = applyMoneyCase;
		this.applyCause = applyCause;
		this.applyDirection = applyDirection;
		this.approvedMoney = approvedMoney;
		this.issueMoneySum = issueMoneySum;
		this.saveUserId = saveUserId;
		this.flowPlace = flowPlace;
		this.status = status;
		this.remary = remary;
		this.borrowMonthStr = borrowMonthStr;
		this.flowUserId = flowUserId;
	}


	/**
	 * Every field starts null, the amounts included, so arithmetic on getApplyMoney or the other
	 * BigDecimal getters needs a null check until the setters have run.
	 */
	public OvernightMoneyModel() {
		super();
	}

    //ID
    private Integer id;

    //总单据编号
    private Integer saveNo;

    //组织机构Id
    private Integer orgId;

    //组织机构
    private String orgName;

    //用款月份
    private String borrowMonth;

    //拨款时间
    private String borrowDate;

    //申请金额
    private BigDecimal applyMoney;

    //申请款项情况
    private String applyMoneyCase;

    //费用类别
    private String applyCause;

    //用款方向
    private String applyDirection;

    //批准金额
    private BigDecimal approvedMoney;

    //实际发放金额总计
    private BigDecimal issueMoneySum;
    
    //保存者ID
    private Integer saveUserId;
    
    //流程位置
    private Integer flowPlace;
    
    //状态
    private Integer status;
    
	private String remary;//备注

	private String borrowMonthStr;//月份

	private Integer flowUserId;//审批人
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getSaveNo() {
        return saveNo;
    }

    public void setSaveNo(Integer saveNo) {
        this.saveNo = saveNo;
    }

    public Integer getOrgId() {
        return orgId;
    }

    public void setOrgId(Integer orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        // Null stays null, and any other name loses its leading and trailing whitespace, so " A "
        // and "A" end up as the same stored value.
        this.orgName = orgName == null ? null : orgName.trim();
    }

    public String getBorrowMonth() {
        return borrowMonth;
    }

    /**
     * borrowMonth is stored untrimmed, whereas setBorrowMonthStr trims, so padding is handled
     * differently in the two month fields.
     */
    public void setBorrowMonth(String borrowMonth) {
        this.borrowMonth = borrowMonth ;
    }

    public String getBorrowDate() {
        return borrowDate;
    }

    public void setBorrowDate(String borrowDate) {
        this.borrowDate = borrowDate;
    }

    public BigDecimal getApplyMoney() {
        return applyMoney;
    }

    /**
     * The BigDecimal keeps the scale it arrives with, which matters because equals and hashCode
     * below are sensitive to scale.
     */
    public void setApplyMoney(BigDecimal applyMoney) {
        this.applyMoney = applyMoney;
    }

    public String getApplyMoneyCase() {
        return applyMoneyCase;
    }

    public void setApplyMoneyCase(String applyMoneyCase) {
        this.applyMoneyCase = applyMoneyCase == null ? null : applyMoneyCase.trim();
    }

    public String getApplyCause() {
        return applyCause;
    }

    public void setApplyCause(String applyCause) {
        this.applyCause = applyCause == null ? null : applyCause.trim();
    }

    public String getApplyDirection() {
        return applyDirection;
    }

    public void setApplyDirection(String applyDirection) {
        this.applyDirection = applyDirection == null ? null : applyDirection.trim();
    }

    public BigDecimal getApprovedMoney() {
        return approvedMoney;
    }

    public void setApprovedMoney(BigDecimal approvedMoney) {
        this.approvedMoney = approvedMoney;
    }

    public BigDecimal getIssueMoneySum() {
        return issueMoneySum;
    }

    /**
     * Stored as given; nothing here totals it from other amounts or checks it against
     * approvedMoney.
     */
    public void setIssueMoneySum(BigDecimal issueMoneySum) {
        this.issueMoneySum = issueMoneySum;
    }

    public Integer getSaveUserId() {
        return saveUserId;
    }

    public void setSaveUserId(Integer saveUserId) {
        this.saveUserId = saveUserId;
    }

    public Integer getFlowPlace() {
        return flowPlace;
    }

    /**
     * Accepts any Integer, null included; no range and no allowed order of values is enforced
     * here, and the same holds for status.
     */
    public void setFlowPlace(Integer flowPlace) {
        this.flowPlace = flowPlace;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    
    public String getRemary() {
		return remary;
	}

	/**
	 * Uses the same null-keeping trim as the other text setters, so a remark of "  note" reads
	 * back as "note".
	 */
	public void setRemary(String remary) {
		this.remary = remary == null ? null : remary.trim();
	}

	
	public String getBorrowMonthStr() {
		return borrowMonthStr;
	}

	public void setBorrowMonthStr(String borrowMonthStr) {
		this.borrowMonthStr = borrowMonthStr == null ? null : borrowMonthStr.trim();
	}

	public Integer getFlowUserId() {
		return flowUserId;
	}

	public void setFlowUserId(Integer flowUserId) {
		this.flowUserId = flowUserId;
	}

	public Integer getUserId() {
		return userId;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public UserModel getUserModel() {
		return userModel;
	}

	

	/**
	 * Builds "OvernightMoneyModel [Hash = ..., id=..., ...]" from the runtime class name, and
	 * StringBuilder.append prints null fields as the word null. The hash is recomputed on each
	 * call, so it reflects the current field values.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(getClass().getSimpleName());
		sb.append(" [");
		sb.append("Hash = ").append(hashCode());
		sb.append(", id=").append(id);
		sb.append(", saveNo=").append(saveNo);
		sb.append(", orgId=").append(orgId);
		sb.append(", orgName=").append(orgName);
		sb.append(", borrowMonth=").append(borrowMonth);
		sb.append(", borrowDate=").append(borrowDate);
		sb.append(", applyMoney=").append(applyMoney);
		sb.append(", applyMoneyCase=").append(applyMoneyCase);
		sb.append(", applyCause=").append(applyCause);
		sb.append(", applyDirection=").append(applyDirection);
		sb.append(", approvedMoney=").append(approvedMoney);
		sb.append(", issueMoneySum=").append(issueMoneySum);
		sb.append(", saveUserId=").append(saveUserId);
		sb.append(", flowPlace=").append(flowPlace);
		sb.append(", status=").append(status);
		sb.append(", remary=").append(remary);
		sb.append(", borrowMonthStr=").append(borrowMonthStr);
		sb.append(", flowUserId=").append(flowUserId);
		sb.append("]");
		return sb.toString();
	}

	@Override
	public boolean equals(Object that) {
		if (this == that) {
			return true;
		}
		if (that == null) {
			return false;
		}
		// Requiring the exact same runtime class keeps equals symmetric: a subclass instance never
		// equals a plain one, even with the same field values.
		if (getClass() != that.getClass()) {
			return false;
		}
		OvernightMoneyModel other = (OvernightMoneyModel) that;
		// Each of the eighteen fields must match, and two nulls count as a match;
		// BigDecimal.equals also compares scale, so an applyMoney of 100.0 against 100.00 makes
		// otherwise identical records unequal.
		return (this.getId() == null ? other.getId() == null : this.getId().equals(other.getId()))
				&& (this.getSaveNo() == null ? other.getSaveNo() == null : this.getSaveNo().equals(other.getSaveNo()))
				&& (this.getOrgId() == null ? other.getOrgId() == null : this.getOrgId().equals(other.getOrgId()))
				&& (this.getOrgName() == null ? other.getOrgName() == null : this.getOrgName().equals(other.getOrgName()))
				&& (this.getBorrowMonth() == null ? other.getBorrowMonth() == null : this.getBorrowMonth().equals(other.getBorrowMonth()))
				&& (this.getBorrowDate() == null ? other.getBorrowDate() == null : this.getBorrowDate().equals(other.getBorrowDate()))
				&& (this.getApplyMoney() == null ? other.getApplyMoney() == null : this.getApplyMoney().equals(other.getApplyMoney()))
				&& (this.getApplyMoneyCase() == null ? other.getApplyMoneyCase() == null : this.getApplyMoneyCase().equals(other.getApplyMoneyCase()))
				&& (this.getApplyCause() == null ? other.getApplyCause() == null : this.getApplyCause().equals(other.getApplyCause()))
				&& (this.getApplyDirection() == null ? other.getApplyDirection() == null : this.getApplyDirection().equals(other.getApplyDirection()))
				&& (this.getApprovedMoney() == null ? other.getApprovedMoney() == null : this.getApprovedMoney().equals(other.getApprovedMoney()))
				&& (this.getIssueMoneySum() == null ? other.getIssueMoneySum() == null : this.getIssueMoneySum().equals(other.getIssueMoneySum()))
				&& (this.getSaveUserId() == null ? other.getSaveUserId() == null : this.getSaveUserId().equals(other.getSaveUserId()))
				&& (this.getFlowPlace() == null ? other.getFlowPlace() == null : this.getFlowPlace().equals(other.getFlowPlace()))
				&& (this.getStatus() == null ? other.getStatus() == null : this.getStatus().equals(other.getStatus()))
				&& (this.getRemary() == null ? other.getRemary() == null : this.getRemary().equals(other.getRemary()))
				&& (this.getBorrowMonthStr() == null ? other.getBorrowMonthStr() == null : this.getBorrowMonthStr().equals(other.getBorrowMonthStr()))
				&& (this.getFlowUserId() == null ? other.getFlowUserId() == null : this.getFlowUserId().equals(other.getFlowUserId()));
	}

	@Override
	public int hashCode() {
		// Folds the same eighteen fields as equals, in the same order, with the 31 multiplier and
		// null as 0, so equal records always hash alike; int overflow wraps silently.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((getId() == null) ? 0 : getId().hashCode());
		result = prime * result + ((getSaveNo() == null) ? 0 : getSaveNo().hashCode());
		result = prime * result + ((getOrgId() == null) ? 0 : getOrgId().hashCode());
		result = prime * result + ((getOrgName() == null) ? 0 : getOrgName().hashCode());
		result = prime * result + ((getBorrowMonth() == null) ? 0 : getBorrowMonth().hashCode());
		result = prime * result + ((getBorrowDate() == null) ? 0 : getBorrowDate().hashCode());
		// BigDecimal.hashCode also depends on scale, which matches the scale-sensitive equals
		// above.
		result = prime * result + ((getApplyMoney() == null) ? 0 : getApplyMoney().hashCode());
		result = prime * result + ((getApplyMoneyCase() == null) ? 0 : getApplyMoneyCase().hashCode());
		result = prime * result + ((getApplyCause() == null) ? 0 : getApplyCause().hashCode());
		result = prime * result + ((getApplyDirection() == null) ? 0 : getApplyDirection().hashCode());
		result = prime * result + ((getApprovedMoney() == null) ? 0 : getApprovedMoney().hashCode());
		result = prime * result + ((getIssueMoneySum() == null) ? 0 : getIssueMoneySum().hashCode());
		result = prime * result + ((getSaveUserId() == null) ? 0 : getSaveUserId().hashCode());
		result = prime * result + ((getFlowPlace() == null) ? 0 : getFlowPlace().hashCode());
		result = prime * result + ((getStatus() == null) ? 0 : getStatus().hashCode());
		result = prime * result + ((getRemary() == null) ? 0 : getRemary().hashCode());
		result = prime * result + ((getBorrowMonthStr() == null) ? 0 : getBorrowMonthStr().hashCode());
		result = prime * result + ((getFlowUserId() == null) ? 0 : getFlowUserId().hashCode());
		return result;
	}
}
