/*
 * Holds one audit entry, keyed by id and laSaId, and gives it value semantics: equals compares all
 * nine fields null-safely, hashCode hashes the same nine fields in the same order, and toString
 * prints them. Three String setters trim their input, while the all-arguments constructor stores
 * values untouched, so the way an object is built affects equality. The no-argument constructor
 * leaves every field null.
 */
package com.fenmevio.module;

import java.io.Serializable;

public class LabourerSalaryContentModel implements Serializable {


    /**
     * Pins the serialization version instead of letting the JVM derive one from the class shape,
     * so adding a field doesn't by itself make older serialized data unreadable.
     */
    private static final long serialVersionUID = 1L;

    private Integer id;

    private Integer laSaId;

    private String auditContent;

    private Integer auditType;

    private Integer role;

    private String auditTime;

    private Integer auditPeopleId;

    private String auditPeopleName;

    private String unitName;

    /**
     * Stores every argument as given, without the trimming the setters apply: passing " Site A "
     * as unitName keeps the spaces, while setUnitName(" Site A ") stores "Site A", and the two
     * objects are then not equal.
     */
    public LabourerSalaryContentModel(Integer id, Integer laSaId, String auditContent, Integer auditType, Integer role, String auditTime, Integer auditPeopleId, String auditPeopleName, String unitName) {
        this.id = id;
        this.laSaId = laSaId;
        this.auditContent = auditContent;
        this.auditType = auditType;
        this.role = role;
        this.auditTime = auditTime;
        this.auditPeopleId = auditPeopleId;
        this.auditPeopleName = auditPeopleName;
        this.unitName = unitName;
    }

    public LabourerSalaryContentModel() {
        super();
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getLaSaId() {
        return laSaId;
    }

    public void setLaSaId(Integer laSaId) {
        this.laSaId = laSaId;
    }

    public String getAuditContent() {
        return auditContent;
    }

    public void setAuditContent(String auditContent) {
        // Trims surrounding whitespace but keeps null as null, so a null argument never throws
        // here.
        this.auditContent = auditContent == null ? null : auditContent.trim();
    }

    public Integer getAuditType() {
        return auditType;
    }

    public void setAuditType(Integer auditType) {
        this.auditType = auditType;
    }

    public Integer getRole() {
        return role;
    }

    public void setRole(Integer role) {
        this.role = role;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    public Integer getAuditPeopleId() {
        return auditPeopleId;
    }

    public void setAuditPeopleId(Integer auditPeopleId) {
        this.auditPeopleId = auditPeopleId;
    }

    public String getAuditPeopleName() {
        return auditPeopleName;
    }

    public void setAuditPeopleName(String auditPeopleName) {
        this.auditPeopleName = auditPeopleName == null ? null : auditPeopleName.trim();
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName == null ? null : unitName.trim();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(getClass().getSimpleName());
        sb.append(" [");
        // Includes the content-based hashCode, so two equal objects print the same Hash value.
        sb.append("Hash = ").append(hashCode());
        sb.append(", id=").append(id);
        sb.append(", laSaId=").append(laSaId);
        sb.append(", auditContent=").append(auditContent);
        sb.append(", auditType=").append(auditType);
        sb.append(", role=").append(role);
        sb.append(", auditTime=").append(auditTime);
        sb.append(", auditPeopleId=").append(auditPeopleId);
        sb.append(", auditPeopleName=").append(auditPeopleName);
        sb.append(", unitName=").append(unitName);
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
        // Requires the exact same class, so an instance of a subclass is never equal to an
        // instance of this class, even with identical fields.
        if (getClass() != that.getClass()) {
            return false;
        }
        LabourerSalaryContentModel other = (LabourerSalaryContentModel) that;
        // Each field matches when both sides are null or when equals holds, so a null on one side
        // and a value on the other makes the objects unequal.
        return (this.getId() == null ? other.getId() == null : this.getId().equals(other.getId()))
                && (this.getLaSaId() == null ? other.getLaSaId() == null : this.getLaSaId().equals(other.getLaSaId()))
                && (this.getAuditContent() == null ? other.getAuditContent() == null : this.getAuditContent().equals(other.getAuditContent()))
                && (this.getAuditType() == null ? other.getAuditType() == null : this.getAuditType().equals(other.getAuditType()))
                && (this.getRole() == null ? other.getRole() == null : this.getRole().equals(other.getRole()))
                && (this.getAuditTime() == null ? other.getAuditTime() == null : this.getAuditTime().equals(other.getAuditTime()))
                && (this.getAuditPeopleId() == null ? other.getAuditPeopleId() == null : this.getAuditPeopleId().equals(other.getAuditPeopleId()))
                && (this.getAuditPeopleName() == null ? other.getAuditPeopleName() == null : this.getAuditPeopleName().equals(other.getAuditPeopleName()))
                && (this.getUnitName() == null ? other.getUnitName() == null : this.getUnitName().equals(other.getUnitName()));
    }

    @Override
    public int hashCode() {
        // Starts at 1 and folds each field in as 31 * result + fieldHash, with null counting as 0;
        // with every field null the result is 31 to the ninth power, which overflows int and wraps
        // to -196513505.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((getId() == null) ? 0 : getId().hashCode());
        result = prime * result + ((getLaSaId() == null) ? 0 : getLaSaId().hashCode());
        result = prime * result + ((getAuditContent() == null) ? 0 : getAuditContent().hashCode());
        result = prime * result + ((getAuditType() == null) ? 0 : getAuditType().hashCode());
        result = prime * result + ((getRole() == null) ? 0 : getRole().hashCode());
        result = prime * result + ((getAuditTime() == null) ? 0 : getAuditTime().hashCode());
        result = prime * result + ((getAuditPeopleId() == null) ? 0 : getAuditPeopleId().hashCode());
        result = prime * result + ((getAuditPeopleName() == null) ? 0 : getAuditPeopleName().hashCode());
        result = prime * result + ((getUnitName() == null) ? 0 : getUnitName().hashCode());
        // The hash depends on mutable fields, so changing a field after adding the object to a
        // HashSet or using it as a HashMap key leaves it stored under its old hash.
        return result;
    }
}
