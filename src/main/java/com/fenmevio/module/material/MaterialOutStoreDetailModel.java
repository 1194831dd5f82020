/*
 * Represents one detail line of an out-store record: ids for the line, its header and the
 * material, the quantity issued, and a remaining-count field. equals, hashCode and toString depend
 * on the four id and quantity fields. restNum is carried but left out of all three.
 */
package com.fenmevio.module.material;

import java.io.Serializable;

public class MaterialOutStoreDetailModel implements Serializable {
    /**
     * Fixed at 1, so serialized forms stay compatible across recompiles until this number changes.
     */
    private static final long serialVersionUID = 1L;

    private Integer id;//出库表从表表id
    private Integer outStoreId;//出库表主表id
    private Integer outNumber;//出库数量
    private Integer materialId;//材料表id
    private Integer restNum;//材料台账剩余数量

    /**
     * Leaves restNum null; set it separately with setRestNum.
     */
    public MaterialOutStoreDetailModel(Integer id, Integer outStoreId, Integer outNumber, Integer materialId) {
        this.id = id;
        this.outStoreId = outStoreId;
        this.outNumber = outNumber;
        this.materialId = materialId;
    }

    public MaterialOutStoreDetailModel() {
    }

    public Integer getRestNum() {
        return restNum;
    }

    public void setRestNum(Integer restNum) {
        this.restNum = restNum;
    }

    public Integer getId() {
        return id;
    }
    public void setId(Integer id) {
        this.id = id;
    }
    public Integer getOutStoreId() {
        return outStoreId;
    }
    public void setOutStoreId(Integer outStoreId) {
        this.outStoreId = outStoreId;
    }
    public Integer getOutNumber() {
        return outNumber;
    }
    public void setOutNumber(Integer outNumber) {
        this.outNumber = outNumber;
    }
    public Integer getMaterialId() {
        return materialId;
    }
    public void setMaterialId(Integer materialId) {
        this.materialId = materialId;
    }

    @Override
    public String toString() {
        // Prints the hash code but not restNum. For id=1, outStoreId=2, outNumber=3 and
        // materialId=4 the output is MaterialOutStoreDetailModel [Hash = 955331, id=1,
        // outStoreId=2, outNumber=3, materialId=4].
        StringBuilder sb = new StringBuilder();
        sb.append(getClass().getSimpleName());
        sb.append(" [");
        sb.append("Hash = ").append(hashCode());
        sb.append(", id=").append(id);
        sb.append(", outStoreId=").append(outStoreId);
        sb.append(", outNumber=").append(outNumber);
        sb.append(", materialId=").append(materialId);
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
        if (getClass() != that.getClass()) {
            return false;
        }
        MaterialOutStoreDetailModel other = (MaterialOutStoreDetailModel) that;
        // Each field matches when both sides are null or both hold equal Integers, and a null on
        // only one side fails the match; two lines that differ only in restNum compare equal.
        return (this.getId() == null ? other.getId() == null : this.getId().equals(other.getId()))
                && (this.getOutStoreId() == null ? other.getOutStoreId() == null : this.getOutStoreId().equals(other.getOutStoreId()))
                && (this.getOutNumber() == null ? other.getOutNumber() == null : this.getOutNumber().equals(other.getOutNumber()))
                && (this.getMaterialId() == null ? other.getMaterialId() == null : this.getMaterialId().equals(other.getMaterialId()));
    }

    @Override
    public int hashCode() {
        // Folds the fields in order with 31, starting from 1. For 1, 2, 3, 4 the running result is
        // 32, 994, 30817 and then 955331, and a null field adds 0. The same four fields as equals
        // are used, so equal objects always hash alike.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((getId() == null) ? 0 : getId().hashCode());
        result = prime * result + ((getOutStoreId() == null) ? 0 : getOutStoreId().hashCode());
        result = prime * result + ((getOutNumber() == null) ? 0 : getOutNumber().hashCode());
        result = prime * result + ((getMaterialId() == null) ? 0 : getMaterialId().hashCode());
        return result;
    }




}
