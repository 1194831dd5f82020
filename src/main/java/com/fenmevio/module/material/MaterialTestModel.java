/*
 * Describes one stock-in record for a material. It combines receipt details (receiving unit,
 * receiver, time), the material's name, specification, maker, licence and batch, quantities, test
 * details and photo lists. It implements the picker-view data interface, so an instance can be an
 * option in a picker, labelled by getPickerViewText with its name and specification. Accessors
 * store and return values directly, with no trimming. Without an equals or hashCode override, two
 * instances are equal only when they are the same object.
 */
package com.fenmevio.module.material;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class MaterialTestModel implements Serializable, IPickerViewData {
    private static final long serialVersionUID = 1L;

    /**
     * A Long, unlike the Integer ids below, so it can hold flow numbers beyond int range.
     */
    private Long inStoreFlowNo;   //入库流水唯一ID

    /**
     * Refers to the stock-in header record; this model itself carries both header-level fields and
     * per-material fields.
     */
    private Integer inStoreId; //入库主表ID

    private Integer id;  //主表ID、入库流水号（前台不可见）
    private String receiveOrg;  //接收单位

    private String receiver;  //接收人

    private Date inStroreTime;  //接收入库时间

    private Integer materialInfoId;//材料信息ID

    private String name;  //材料名称

    private String specifications;  //规格型号

    private String manufacturer;   //生产厂家

    private String license;  //生产许可证

    private Date manufactureDate;  //生产日期

    private String batchNo;   //产品批号

    /**
     * Boxed, so null means no quantity was given; nothing here ties it to restNum.
     */
    private Integer number;   //入库数量

    private String testCompany;  //检测单位

    private Date testTime;  //检测时间

    /**
     * Stored on its own: setting number does not update it, and nothing here checks that it stays
     * within number.
     */
    private Integer restNum;//剩余数量

    private Integer orgId;


    /**
     * photoList holds upload entries while removePhotoList holds only integer IDs; the two are
     * independent, and nothing here keeps them consistent.
     */
    List<UploadFileModel> photoList;    //图片列表
    List<Integer> removePhotoList;  //删除图片ID列表

    public Long getInStoreFlowNo() {
        return inStoreFlowNo;
    }

    public void setInStoreFlowNo(Long inStoreFlowNo) {
        this.inStoreFlowNo = inStoreFlowNo;
    }

    public Integer getInStoreId() {
        return inStoreId;
    }

    public void setInStoreId(Integer inStoreId) {
        this.inStoreId = inStoreId;
    }

    public Integer getOrgId() {
        return orgId;
    }

    public void setOrgId(Integer orgId) {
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

    public Date getInStroreTime() {
        return inStroreTime;
    }

    public void setInStroreTime(Date inStroreTime) {
        this.inStroreTime = inStroreTime;
    }

    public Integer getMaterialInfoId() {
        return materialInfoId;
    }

    public void setMaterialInfoId(Integer materialInfoId) {
        this.materialInfoId = materialInfoId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSpecifications() {
        return specifications;
    }

    public void setSpecifications(String specifications) {
        this.specifications = specifications;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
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

    public void setManufactureDate(Date manufactureDate) {
        this.manufactureDate = manufactureDate;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public Integer getNumber() {
        return number;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public String getTestCompany() {
        return testCompany;
    }

    public void setTestCompany(String testCompany) {
        this.testCompany = testCompany;
    }

    public Date getTestTime() {
        return testTime;
    }

    public void setTestTime(Date testTime) {
        this.testTime = testTime;
    }

    public Integer getRestNum() {
        return restNum;
    }

    public void setRestNum(Integer restNum) {
        this.restNum = restNum;
    }

    public List<UploadFileModel> getPhotoList() {
        return photoList;
    }

    public void setPhotoList(List<UploadFileModel> photoList) {
        // The caller's list is stored by reference, so later changes to it show through this
        // model.
        this.photoList = photoList;
    }

    public List<Integer> getRemovePhotoList() {
        return removePhotoList;
    }

    public void setRemovePhotoList(List<Integer> removePhotoList) {
        this.removePhotoList = removePhotoList;
    }

    /**
     * Supplies the text a picker shows for this entry.
     */
    @Override
    public String getPickerViewText() {
        // Example: name "Cement" and specifications "P42.5" show as "Cement(P42.5)"; string
        // concatenation prints a null field as the text null.
        return name + "(" + specifications + ")";
    }
}
