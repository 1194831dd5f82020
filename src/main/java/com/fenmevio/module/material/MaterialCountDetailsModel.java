/*
 * Describes one in-store material entry for a detail listing: batch, flow number, in-store time,
 * producer data, material and organization ids, receiver, quantities and specification. It is a
 * plain holder with getters and setters, and no value is computed or checked here.
 */
package com.fenmevio.module.material;

import java.io.Serializable;
import java.util.Date;

/**
 * @Description 材料明细
 */
public class MaterialCountDetailsModel implements Serializable {
    /**
     * Numeric fields are primitives, so an unset id, number or restNum reads 0 rather than null,
     * and a real 0 cannot be told apart from a missing value.
     */
    private String batchNo;
    /**
     * This is a long, unlike the int ids, so flow numbers beyond the int range fit.
     */
    private long inStoreFlowNo;
    /**
     * Held as a String while manufactureDate is a Date, so whatever format the value arrives in is
     * passed through unchanged.
     */
    private String inStroreTime;
    private String license;
    private Date manufactureDate;
    private String manufacturer;
    private int materialInfoId;
    private String name;
    private int number;
    private int orgId;
    private String receiveOrg;
    private String receiver;
    private int restNum;
    private String specifications;

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public long getInStoreFlowNo() {
        return inStoreFlowNo;
    }

    public void setInStoreFlowNo(long inStoreFlowNo) {
        this.inStoreFlowNo = inStoreFlowNo;
    }

    public String getInStroreTime() {
        return inStroreTime;
    }

    public void setInStroreTime(String inStroreTime) {
        this.inStroreTime = inStroreTime;
    }

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public Date getManufactureDate() {
        return manufactureDate;
    }

    /**
     * Stores the given Date reference, and the getter returns that same mutable object, so
     * changing it afterwards also changes this model.
     */
    public void setManufactureDate(Date manufactureDate) {
        this.manufactureDate = manufactureDate;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public int getMaterialInfoId() {
        return materialInfoId;
    }

    public void setMaterialInfoId(int materialInfoId) {
        this.materialInfoId = materialInfoId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getOrgId() {
        return orgId;
    }

    public void setOrgId(int orgId) {
        this.orgId = orgId;
    }

    public String getReceiveOrg() {
        return receiveOrg;
    }

    public void setReceiveOrg(String receiveOrg) {
        this.receiveOrg = receiveOrg;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public int getRestNum() {
        return restNum;
    }

    public void setRestNum(int restNum) {
        this.restNum = restNum;
    }

    public String getSpecifications() {
        return specifications;
    }

    public void setSpecifications(String specifications) {
        this.specifications = specifications;
    }
}
