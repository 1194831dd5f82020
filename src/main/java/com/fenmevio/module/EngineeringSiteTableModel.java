/*
 * Carries one row of inventory data for a site table: Integer identifiers, a display number and
 * name, type and unit strings, two BigDecimal quantities and three name fields. Every field is a
 * reference type with a plain accessor pair, so each starts as null and stays null until its
 * setter runs.
 */
package com.fenmevio.module;

import java.math.BigDecimal;

/**
 * Unlike the other models beside it, this class doesn't implement Serializable, so passing it to
 * Java object serialization throws NotSerializableException.
 */
public class EngineeringSiteTableModel {
    private Integer id;
    private String displayInventoryNo;
    private String displayInventoryName;
    private Integer parentId;
    private String inventoryType;
    /**
     * Quantities are BigDecimal; compare them with compareTo, because BigDecimal.equals also
     * checks scale and treats 2.0 and 2.00 as different.
     */
    private BigDecimal applyNum;
    private BigDecimal realNum;
    private String unit;
    private String engineeringUnitsName;
    private String branchWorksName;
    private String subItemProjectName;
    private Integer mixBusinessId;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getDisplayInventoryNo() {
        return displayInventoryNo;
    }

    public void setDisplayInventoryNo(String displayInventoryNo) {
        this.displayInventoryNo = displayInventoryNo;
    }

    public String getDisplayInventoryName() {
        return displayInventoryName;
    }

    public void setDisplayInventoryName(String displayInventoryName) {
        this.displayInventoryName = displayInventoryName;
    }

    /**
     * Returned as an Integer that may be null, so unboxing it into an int throws
     * NullPointerException when it is unset.
     */
    public Integer getParentId() {
        return parentId;
    }

    public void setParentId(Integer parentId) {
        this.parentId = parentId;
    }

    public String getInventoryType() {
        return inventoryType;
    }

    public void setInventoryType(String inventoryType) {
        this.inventoryType = inventoryType;
    }

    public BigDecimal getApplyNum() {
        return applyNum;
    }

    /**
     * BigDecimal is immutable, so keeping the caller's reference can't let later caller code
     * change this quantity.
     */
    public void setApplyNum(BigDecimal applyNum) {
        this.applyNum = applyNum;
    }

    public BigDecimal getRealNum() {
        return realNum;
    }

    public void setRealNum(BigDecimal realNum) {
        this.realNum = realNum;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getEngineeringUnitsName() {
        return engineeringUnitsName;
    }

    public void setEngineeringUnitsName(String engineeringUnitsName) {
        this.engineeringUnitsName = engineeringUnitsName;
    }

    public String getBranchWorksName() {
        return branchWorksName;
    }

    public void setBranchWorksName(String branchWorksName) {
        this.branchWorksName = branchWorksName;
    }

    public String getSubItemProjectName() {
        return subItemProjectName;
    }

    public void setSubItemProjectName(String subItemProjectName) {
        this.subItemProjectName = subItemProjectName;
    }

    public Integer getMixBusinessId() {
        return mixBusinessId;
    }

    public void setMixBusinessId(Integer mixBusinessId) {
        this.mixBusinessId = mixBusinessId;
    }
}
