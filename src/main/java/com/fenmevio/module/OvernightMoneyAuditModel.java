/*
 * Carries one audit decision for an overnightMoneyId and gives it value semantics: equals and
 * hashCode compare the same seven fields the constructor sets, and toString prints those fields
 * along with the hash. The setters for auditIdea and signature trim their input but the
 * constructor does not, so the same input can give unequal objects depending on how each was
 * built. flowUserId sits outside all three value methods.
 */
package com.fenmevio.module;

import java.io.Serializable;

public class OvernightMoneyAuditModel implements Serializable{
	private static final long serialVersionUID = 1L;

    /**
     * Assigns straight to the fields and skips the trimming the setters do: passing " ok " here
     * keeps the spaces, while setAuditIdea(" ok ") stores "ok", and the two objects then compare
     * unequal. flowUserId is not a parameter and starts null.
     */
    public OvernightMoneyAuditModel(Integer id, Integer overnightMoneyId, Integer auditUserId, String auditIdea,
                                    String signature, String signatureDate, Integer auditStatus) {
        this.id = id;
        this.overnightMoneyId = overnightMoneyId;
        this.auditUserId = auditUserId;
        this.auditIdea = auditIdea;
        this.signature = signature;
        this.signatureDate = signatureDate;
        this.auditStatus = auditStatus;
    }

    public OvernightMoneyAuditModel() {
        super();
    }

    /**
     * Not compared by equals, not hashed and not printed by toString, so changing it leaves an
     * object's equality and hash unchanged.
     */
    private Integer flowUserId;//审批人

    public Integer getFlowUserId() {
        return flowUserId;
    }

    public void setFlowUserId(Integer flowUserId) {
        this.flowUserId = flowUserId;
    }
    private Integer id;//ID

    private Integer overnightMoneyId;//隔夜款申请Id

    private Integer auditUserId;//审批人Id

    private String auditIdea;//审批意见

    private String signature;//签字

    private String signatureDate;//签字时间

    private Integer auditStatus;//同意否

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getOvernightMoneyId() {
        return overnightMoneyId;
    }

    public void setOvernightMoneyId(Integer overnightMoneyId) {
        this.overnightMoneyId = overnightMoneyId;
    }

    public Integer getAuditUserId() {
        return auditUserId;
    }

    public void setAuditUserId(Integer auditUserId) {
        this.auditUserId = auditUserId;
    }

    public String getAuditIdea() {
        return auditIdea;
    }

    public void setAuditIdea(String auditIdea) {
        // Null passes through as null, and any other value loses its leading and trailing
        // whitespace, so values that differ only in padding end up equal.
        this.auditIdea = auditIdea == null ? null : auditIdea.trim();
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature == null ? null : signature.trim();
    }

    public String getSignatureDate() {
        return signatureDate;
    }

    /**
     * Unlike the two text setters above, this one stores the value untrimmed.
     */
    public void setSignatureDate(String signatureDate) {
        this.signatureDate = signatureDate;
    }

    public Integer getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(Integer auditStatus) {
        this.auditStatus = auditStatus;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Output starts with the runtime class name and includes hashCode, so the printed hash
        // changes whenever a compared field changes.
        sb.append(getClass().getSimpleName());
        sb.append(" [");
        sb.append("Hash = ").append(hashCode());
        sb.append(", id=").append(id);
        sb.append(", overnightMoneyId=").append(overnightMoneyId);
        sb.append(", auditUserId=").append(auditUserId);
        sb.append(", auditIdea=").append(auditIdea);
        sb.append(", signature=").append(signature);
        sb.append(", signatureDate=").append(signatureDate);
        sb.append(", auditStatus=").append(auditStatus);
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
        // Comparing exact runtime classes means a subclass instance never equals a plain instance,
        // even with identical fields, which keeps equals symmetric.
        if (getClass() != that.getClass()) {
            return false;
        }
        OvernightMoneyAuditModel other = (OvernightMoneyAuditModel) that;
        return (this.getId() == null ? other.getId() == null : this.getId().equals(other.getId()))
            && (this.getOvernightMoneyId() == null ? other.getOvernightMoneyId() == null : this.getOvernightMoneyId().equals(other.getOvernightMoneyId()))
            && (this.getAuditUserId() == null ? other.getAuditUserId() == null : this.getAuditUserId().equals(other.getAuditUserId()))
            && (this.getAuditIdea() == null ? other.getAuditIdea() == null : this.getAuditIdea().equals(other.getAuditIdea()))
            && (this.getSignature() == null ? other.getSignature() == null : this.getSignature().equals(other.getSignature()))
            && (this.getSignatureDate() == null ? other.getSignatureDate() == null : this.getSignatureDate().equals(other.getSignatureDate()))
            && (this.getAuditStatus() == null ? other.getAuditStatus() == null : this.getAuditStatus().equals(other.getAuditStatus()));
    }

    @Override
    public int hashCode() {
        // Each field is folded in as result = 31 * result + fieldHash, with null giving 0; int
        // arithmetic wraps on overflow, so with all seven fields null the result is 31^7 =
        // 27512614111 wrapped to 1742810335.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((getId() == null) ? 0 : getId().hashCode());
        result = prime * result + ((getOvernightMoneyId() == null) ? 0 : getOvernightMoneyId().hashCode());
        result = prime * result + ((getAuditUserId() == null) ? 0 : getAuditUserId().hashCode());
        result = prime * result + ((getAuditIdea() == null) ? 0 : getAuditIdea().hashCode());
        result = prime * result + ((getSignature() == null) ? 0 : getSignature().hashCode());
        result = prime * result + ((getSignatureDate() == null) ? 0 : getSignatureDate().hashCode());
        result = prime * result + ((getAuditStatus() == null) ? 0 : getAuditStatus().hashCode());
        return result;
    }
}
