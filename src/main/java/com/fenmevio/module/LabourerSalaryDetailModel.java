/*
 * Holds one worker's line in a team labour-salary entry: keys to the parent salary record and the
 * organisation, personal data, days attended, each salary amount from base pay to actual pay, and
 * the accounting month and time. An instance is built either with the no-argument constructor
 * followed by setters, or with the twenty-argument constructor. equals and hashCode read the same
 * twenty fields in the same order, so equal objects always hash alike. orgName is not among those
 * fields, so it has no effect on equality, hashing or toString.
 */
package com.fenmevio.module;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 功能：录入班组劳务的工资的人员明细
 */
public class LabourerSalaryDetailModel  implements Serializable {
    /**
     * A fixed version id keeps serialized instances readable across recompiles. If it is changed,
     * data serialized under the old value fails to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 劳务详细的主键
     */
    private Integer id;

    /**
     * 劳务工资主表id
     */
    private Integer laSaId;

    /**
     * 项目部id
     */
    private Integer orgId;
    /**
     * 项目部名称
     */
    private String orgName;

    /**
     * 名字
     */
    private String name;

    /**
     * 工种ID
     */
    private Integer workTypeId;

    /**
     * 工种
     */
    private String workTypeName;

    /**
     * 性别
     */
    private Integer sex;

    /**
     * 年龄
     */
    private Integer age;

    /**
     * 出勤天数
     */
    private Integer attendanceDate;
    /**
     *基本工资
     */
    private BigDecimal salary;
    /**
     *其他工资
     */
    private BigDecimal otherSalary;
    /**
     *应发工资
     */
    private BigDecimal oughtSalary;
    /**
     *个人所得税
     */
    private BigDecimal incomeTax;
    /**
     *扣费
     */
    private BigDecimal deductions;
    /**
     *实发工资
     */
    private BigDecimal actualSalary;
    /**
     * 工资结束状态
     */
    private Integer salaryEndStatus;

    /**
     * 备注
     */
    private String remark;

    /**
     * 备用字段
     */
    private Integer standbyField;

    /**
     * 核算月份
     */
    private String accountMonth;

    /**
     * 核算时间
     */
    private String accountTime;

    /**
     * Sets every field except orgName, which stays null until setOrgName is called. Strings are
     * stored exactly as passed, with no trimming. So a name of " A " passed here is kept with its
     * spaces, while setName(" A ") stores "A". The two objects then differ under equals.
     */
    public LabourerSalaryDetailModel(Integer id, Integer laSaId, Integer orgId, String name, Integer workTypeId, String workTypeName, Integer sex, Integer age, Integer attendanceDate, BigDecimal salary, BigDecimal otherSalary, BigDecimal oughtSalary, BigDecimal incomeTax, BigDecimal deductions, BigDecimal actualSalary, Integer salaryEndStatus, String remark, Integer standbyField, String accountMonth, String accountTime) {
        this.id = id;
        this.laSaId = laSaId;
        this.orgId = orgId;
        this.name = name;
        this.workTypeId = workTypeId;
        this.workTypeName = workTypeName;
        this.sex = sex;
        this.age = age;
        this.attendanceDate = attendanceDate;
        this.salary = salary;
        this.otherSalary = otherSalary;
        this.oughtSalary = oughtSalary;
        this.incomeTax = incomeTax;
        this.deductions = deductions;
        this.actualSalary = actualSalary;
        this.salaryEndStatus = salaryEndStatus;
        this.remark = remark;
        this.standbyField = standbyField;
        this.accountMonth = accountMonth;
        this.accountTime = accountTime;
    }

    /**
     * Leaves every field null, including all the amounts. Callers fill the row through the
     * setters.
     */
    public LabourerSalaryDetailModel() {
        super();
    }

    /**
     * orgName is set only through this setter, never through the full constructor. It is also
     * outside equals, hashCode and toString, so it can change without affecting hash-based
     * collections.
     */
    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    /**
     * All six amounts are stored as given, without rounding, scale changes or null checks. No
     * method here derives one amount from another, so oughtSalary and actualSalary stay whatever
     * the caller sets.
     */
    public BigDecimal getSalary() {
        return salary;
    }

    public void setSalary(BigDecimal salary) {
        this.salary = salary;
    }

    public BigDecimal getOtherSalary() {
        return otherSalary;
    }

    public void setOtherSalary(BigDecimal otherSalary) {
        this.otherSalary = otherSalary;
    }

    public BigDecimal getOughtSalary() {
        return oughtSalary;
    }

    public void setOughtSalary(BigDecimal oughtSalary) {
        this.oughtSalary = oughtSalary;
    }

    public BigDecimal getIncomeTax() {
        return incomeTax;
    }

    public void setIncomeTax(BigDecimal incomeTax) {
        this.incomeTax = incomeTax;
    }

    public BigDecimal getDeductions() {
        return deductions;
    }

    public void setDeductions(BigDecimal deductions) {
        this.deductions = deductions;
    }

    public BigDecimal getActualSalary() {
        return actualSalary;
    }

    public void setActualSalary(BigDecimal actualSalary) {
        this.actualSalary = actualSalary;
    }

    /**
     * id is the first field folded into hashCode. Changing it while the object sits in a HashSet
     * or HashMap key means the entry can no longer be found.
     */
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * laSaId links this detail line to its parent salary record. It takes part in equality like
     * every other field except orgName.
     */
    public Integer getLaSaId() {
        return laSaId;
    }

    public void setLaSaId(Integer laSaId) {
        this.laSaId = laSaId;
    }

    public Integer getOrgId() {
        return orgId;
    }

    public void setOrgId(Integer orgId) {
        this.orgId = orgId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        // Trims surrounding whitespace and keeps null as null. A blank value such as "  " becomes
        // the empty string, not null.
        this.name = name == null ? null : name.trim();
    }

    public Integer getWorkTypeId() {
        return workTypeId;
    }

    public void setWorkTypeId(Integer workTypeId) {
        this.workTypeId = workTypeId;
    }

    public String getWorkTypeName() {
        return workTypeName;
    }

    public void setWorkTypeName(String workTypeName) {
        // Uses the same trimming as setName. The separate workTypeId is stored untouched and is
        // compared separately in equals.
        this.workTypeName = workTypeName == null ? null : workTypeName.trim();
    }

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public Integer getAge() {
        return age;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    /**
     * A whole count held as Integer, so it can be null. No range check is made.
     */
    public Integer getAttendanceDate() {
        return attendanceDate;
    }

    public void setAttendanceDate(Integer attendanceDate) {
        this.attendanceDate = attendanceDate;
    }

    public Integer getSalaryEndStatus() {
        return salaryEndStatus;
    }

    /**
     * An Integer flag stored without checks. Nothing in this class interprets its values.
     */
    public void setSalaryEndStatus(Integer salaryEndStatus) {
        this.salaryEndStatus = salaryEndStatus;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        // Uses the same trimming rule as setName, so null stays null and blank text becomes "".
        this.remark = remark == null ? null : remark.trim();
    }

    public Integer getStandbyField() {
        return standbyField;
    }

    public void setStandbyField(Integer standbyField) {
        this.standbyField = standbyField;
    }

    public String getAccountMonth() {
        return accountMonth;
    }

    /**
     * The month and time are plain strings. They are neither trimmed nor checked for format, so
     * "2" and " 2" are different values here.
     */
    public void setAccountMonth(String accountMonth) {
        this.accountMonth = accountMonth;
    }

    public String getAccountTime() {
        return accountTime;
    }

    public void setAccountTime(String accountTime) {
        this.accountTime = accountTime;
    }

    @Override
    public String toString() {
        // Prints the simple class name, the hash, then the twenty fields in declaration order,
        // skipping orgName.
        StringBuilder sb = new StringBuilder();
        sb.append(getClass().getSimpleName());
        sb.append(" [");
        // Calls the overridden hashCode, so the printed hash changes whenever any hashed field
        // changes. Two objects that are equal always print the same hash.
        sb.append("Hash = ").append(hashCode());
        sb.append(", id=").append(id);
        sb.append(", laSaId=").append(laSaId);
        sb.append(", orgId=").append(orgId);
        sb.append(", name=").append(name);
        sb.append(", workTypeId=").append(workTypeId);
        sb.append(", workTypeName=").append(workTypeName);
        sb.append(", sex=").append(sex);
        sb.append(", age=").append(age);
        sb.append(", attendanceDate=").append(attendanceDate);
        sb.append(", salary=").append(salary);
        sb.append(", otherSalary=").append(otherSalary);
        sb.append(", oughtSalary=").append(oughtSalary);
        sb.append(", incomeTax=").append(incomeTax);
        sb.append(", deductions=").append(deductions);
        sb.append(", actualSalary=").append(actualSalary);
        sb.append(", salaryEndStatus=").append(salaryEndStatus);
        sb.append(", remark=").append(remark);
        sb.append(", standbyField=").append(standbyField);
        sb.append(", accountMonth=").append(accountMonth);
        sb.append(", accountTime=").append(accountTime);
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
        // Compares exact runtime classes rather than using instanceof. An instance of a subclass
        // therefore never equals an instance of this class, which keeps equals symmetric.
        if (getClass() != that.getClass()) {
            return false;
        }
        LabourerSalaryDetailModel other = (LabourerSalaryDetailModel) that;
        // Each field is compared null-safely, and both sides null counts as a match. The amounts
        // use BigDecimal.equals, which also compares scale, so a salary of 10.0 does not equal
        // 10.00 even though compareTo would return 0.
        return (this.getId() == null ? other.getId() == null : this.getId().equals(other.getId()))
            && (this.getLaSaId() == null ? other.getLaSaId() == null : this.getLaSaId().equals(other.getLaSaId()))
            && (this.getOrgId() == null ? other.getOrgId() == null : this.getOrgId().equals(other.getOrgId()))
            && (this.getName() == null ? other.getName() == null : this.getName().equals(other.getName()))
            && (this.getWorkTypeId() == null ? other.getWorkTypeId() == null : this.getWorkTypeId().equals(other.getWorkTypeId()))
            && (this.getWorkTypeName() == null ? other.getWorkTypeName() == null : this.getWorkTypeName().equals(other.getWorkTypeName()))
            && (this.getSex() == null ? other.getSex() == null : this.getSex().equals(other.getSex()))
            && (this.getAge() == null ? other.getAge() == null : this.getAge().equals(other.getAge()))
            && (this.getAttendanceDate() == null ? other.getAttendanceDate() == null : this.getAttendanceDate().equals(other.getAttendanceDate()))
            && (this.getSalary() == null ? other.getSalary() == null : this.getSalary().equals(other.getSalary()))
            && (this.getOtherSalary() == null ? other.getOtherSalary() == null : this.getOtherSalary().equals(other.getOtherSalary()))
            && (this.getOughtSalary() == null ? other.getOughtSalary() == null : this.getOughtSalary().equals(other.getOughtSalary()))
            && (this.getIncomeTax() == null ? other.getIncomeTax() == null : this.getIncomeTax().equals(other.getIncomeTax()))
            && (this.getDeductions() == null ? other.getDeductions() == null : this.getDeductions().equals(other.getDeductions()))
            && (this.getActualSalary() == null ? other.getActualSalary() == null : this.getActualSalary().equals(other.getActualSalary()))
            && (this.getSalaryEndStatus() == null ? other.getSalaryEndStatus() == null : this.getSalaryEndStatus().equals(other.getSalaryEndStatus()))
            && (this.getRemark() == null ? other.getRemark() == null : this.getRemark().equals(other.getRemark()))
            && (this.getStandbyField() == null ? other.getStandbyField() == null : this.getStandbyField().equals(other.getStandbyField()))
            && (this.getAccountMonth() == null ? other.getAccountMonth() == null : this.getAccountMonth().equals(other.getAccountMonth()))
            && (this.getAccountTime() == null ? other.getAccountTime() == null : this.getAccountTime().equals(other.getAccountTime()));
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier fold, starting from 1 and treating null as 0. For example,
        // with id 1 and every other field null, the first step gives 31*1+1 = 32 and the next
        // gives 32*31+0 = 992. The int arithmetic wraps silently on overflow.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((getId() == null) ? 0 : getId().hashCode());
        result = prime * result + ((getLaSaId() == null) ? 0 : getLaSaId().hashCode());
        result = prime * result + ((getOrgId() == null) ? 0 : getOrgId().hashCode());
        result = prime * result + ((getName() == null) ? 0 : getName().hashCode());
        result = prime * result + ((getWorkTypeId() == null) ? 0 : getWorkTypeId().hashCode());
        result = prime * result + ((getWorkTypeName() == null) ? 0 : getWorkTypeName().hashCode());
        result = prime * result + ((getSex() == null) ? 0 : getSex().hashCode());
        result = prime * result + ((getAge() == null) ? 0 : getAge().hashCode());
        result = prime * result + ((getAttendanceDate() == null) ? 0 : getAttendanceDate().hashCode());
        // BigDecimal.hashCode also depends on scale, which matches the scale-sensitive equals
        // above. An amount of 10.0 and one of 10.00 therefore usually hash differently.
        result = prime * result + ((getSalary() == null) ? 0 : getSalary().hashCode());
        result = prime * result + ((getOtherSalary() == null) ? 0 : getOtherSalary().hashCode());
        result = prime * result + ((getOughtSalary() == null) ? 0 : getOughtSalary().hashCode());
        result = prime * result + ((getIncomeTax() == null) ? 0 : getIncomeTax().hashCode());
        result = prime * result + ((getDeductions() == null) ? 0 : getDeductions().hashCode());
        result = prime * result + ((getActualSalary() == null) ? 0 : getActualSalary().hashCode());
        result = prime * result + ((getSalaryEndStatus() == null) ? 0 : getSalaryEndStatus().hashCode());
        result = prime * result + ((getRemark() == null) ? 0 : getRemark().hashCode());
        result = prime * result + ((getStandbyField() == null) ? 0 : getStandbyField().hashCode());
        result = prime * result + ((getAccountMonth() == null) ? 0 : getAccountMonth().hashCode());
        result = prime * result + ((getAccountTime() == null) ? 0 : getAccountTime().hashCode());
        return result;
    }
}
