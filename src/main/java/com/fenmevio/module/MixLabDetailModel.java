/*
 * Holds one detail line of a mixing lab inspection sheet. It links to a parent record through
 * businesssId and describes one material by name, specification, location and two ratios, all kept
 * as text. It also records the material amount and the water amount as BigDecimal. The String
 * setters trim surrounding whitespace, while the BigDecimal setters store values as given. equals
 * and hashCode cover all nine fields in the same order, and toString embeds that hash.
 */
package com.fenmevio.module;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 功能：拌合检验单资料的明细
 */

public class MixLabDetailModel implements Serializable {
    /**
     * A fixed version id keeps serialized instances compatible across recompiles. Changing it
     * breaks deserialization of data written under the old value.
     */
    private static final long serialVersionUID = 1L;

    private Integer id;

    /**
     * The field name is spelled with three s's, and its accessors follow that spelling. Any
     * mapping keyed on the property name must use it unchanged.
     */
    private Integer businesssId;

    private String labMaterial;

    private String labSpeci;

    private String labLocation;

    /**
     * Both ratios are free text, not numbers, so no arithmetic or range check is applied to them.
     * "1:2" and "1: 2" count as different values, and trimming does not change that.
     */
    private String labDisRatio;

    private String labUseRatio;//仓位使用比例

    /**
     * The two quantities stay BigDecimal with no rounding. Their scale matters in equals and
     * hashCode.
     */
    private BigDecimal labUseNum;//材料用量

    private BigDecimal labWater;//用水量

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getBusinesssId() {
        return businesssId;
    }

    public void setBusinesssId(Integer businesssId) {
        this.businesssId = businesssId;
    }

    public String getLabMaterial() {
        return labMaterial;
    }

    public void setLabMaterial(String labMaterial) {
        // Turns null into null and trims any other value, so blank input becomes the empty string.
        // The other four String setters follow the same rule.
        this.labMaterial = labMaterial == null ? null : labMaterial.trim();
    }

    public String getLabSpeci() {
        return labSpeci;
    }

    public void setLabSpeci(String labSpeci) {
        this.labSpeci = labSpeci == null ? null : labSpeci.trim();
    }

    public String getLabLocation() {
        return labLocation;
    }

    public void setLabLocation(String labLocation) {
        this.labLocation = labLocation == null ? null : labLocation.trim();
    }

    public String getLabDisRatio() {
        return labDisRatio;
    }

    public void setLabDisRatio(String labDisRatio) {
        this.labDisRatio = labDisRatio == null ? null : labDisRatio.trim();
    }

    public String getLabUseRatio() {
        return labUseRatio;
    }

    public void setLabUseRatio(String labUseRatio) {
        this.labUseRatio = labUseRatio == null ? null : labUseRatio.trim();
    }

    public BigDecimal getLabUseNum() {
        return labUseNum;
    }

    public void setLabUseNum(BigDecimal labUseNum) {
        this.labUseNum = labUseNum;
    }

    public BigDecimal getLabWater() {
        return labWater;
    }

    public void setLabWater(BigDecimal labWater) {
        this.labWater = labWater;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(getClass().getSimpleName());
        sb.append(" [");
        // The printed hash comes from the overridden hashCode, so it reflects all nine fields.
        sb.append("Hash = ").append(hashCode());
        sb.append(", id=").append(id);
        sb.append(", businesssId=").append(businesssId);
        sb.append(", labMaterial=").append(labMaterial);
        sb.append(", labSpeci=").append(labSpeci);
        sb.append(", labLocation=").append(labLocation);
        sb.append(", labDisRatio=").append(labDisRatio);
        sb.append(", labUseRatio=").append(labUseRatio);
        sb.append(", labUseNum=").append(labUseNum);
        sb.append(", labWater=").append(labWater);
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
        // Requires the exact same runtime class, so a subclass instance is never equal to a base
        // instance.
        if (getClass() != that.getClass()) {
            return false;
        }
        MixLabDetailModel other = (MixLabDetailModel) that;
        // Compares each field null-safely. labUseNum and labWater use BigDecimal.equals, so 5.0
        // and 5.00 are unequal.
        return (this.getId() == null ? other.getId() == null : this.getId().equals(other.getId()))
            && (this.getBusinesssId() == null ? other.getBusinesssId() == null : this.getBusinesssId().equals(other.getBusinesssId()))
            && (this.getLabMaterial() == null ? other.getLabMaterial() == null : this.getLabMaterial().equals(other.getLabMaterial()))
            && (this.getLabSpeci() == null ? other.getLabSpeci() == null : this.getLabSpeci().equals(other.getLabSpeci()))
            && (this.getLabLocation() == null ? other.getLabLocation() == null : this.getLabLocation().equals(other.getLabLocation()))
            && (this.getLabDisRatio() == null ? other.getLabDisRatio() == null : this.getLabDisRatio().equals(other.getLabDisRatio()))
            && (this.getLabUseRatio() == null ? other.getLabUseRatio() == null : this.getLabUseRatio().equals(other.getLabUseRatio()))
            && (this.getLabUseNum() == null ? other.getLabUseNum() == null : this.getLabUseNum().equals(other.getLabUseNum()))
            && (this.getLabWater() == null ? other.getLabWater() == null : this.getLabWater().equals(other.getLabWater()));
    }

    @Override
    public int hashCode() {
        // Folds the nine fields with multiplier 31, starting from 1 and using 0 for null. With
        // only businesssId set to 2, the steps are 31, then 31*31+2 = 963, then a multiply by 31
        // for each later null field.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((getId() == null) ? 0 : getId().hashCode());
        result = prime * result + ((getBusinesssId() == null) ? 0 : getBusinesssId().hashCode());
        result = prime * result + ((getLabMaterial() == null) ? 0 : getLabMaterial().hashCode());
        result = prime * result + ((getLabSpeci() == null) ? 0 : getLabSpeci().hashCode());
        result = prime * result + ((getLabLocation() == null) ? 0 : getLabLocation().hashCode());
        result = prime * result + ((getLabDisRatio() == null) ? 0 : getLabDisRatio().hashCode());
        result = prime * result + ((getLabUseRatio() == null) ? 0 : getLabUseRatio().hashCode());
        result = prime * result + ((getLabUseNum() == null) ? 0 : getLabUseNum().hashCode());
        result = prime * result + ((getLabWater() == null) ? 0 : getLabWater().hashCode());
        return result;
    }
}
