/*
 * Flattens columns from the in-store table, the material info and test tables, and the out-store
 * detail and header tables, as the section comments name them, into one bean. Every field is a
 * wrapper type or a Date, so any column a given row lacks stays null. No method does more than
 * store or return a field.
 */
package com.fenmevio.module.material;

import java.io.Serializable;
import java.util.Date;

public class MaterialInfoAllModel implements Serializable {

	//IMP_TF_MATERIAL_IN_STORE表属性
	private Integer id;//入库表id
	/**
	 * inStoreId is kept separate from id; the two are set independently, and nothing here requires
	 * them to match.
	 */
	private Integer inStoreId;
	private Integer orgId;
	private String receiveOrg;
	private String receiver;
	/**
	 * inStroreTime and the other time fields are mutable java.util.Date objects stored by
	 * reference, so a caller that edits a returned Date edits this model.
	 */
	private Date inStroreTime;

	//IMP_TF_MATERIAL_INFO(材料信息表)  IMP_TF_MATERIAL_TEST(材料试验表)
	private Integer materialInfoId;//材料信息表id
	private String name;
	private String specifications;
	private String manufacturer;
	private String license;
	private Date   manufactureDate;
	private String batchNo;
	/**
	 * Unlike in MaterialCountDetailsModel, number is an Integer, so an unset quantity is null, and
	 * unboxing it into an int throws NullPointerException.
	 */
	private Integer number;
	private String testCompany;
	private Date   testTime;

	//IMP_TF_MATERIAL_OUT_STORE_PARTS(出库表/维修表/从表)
	private Integer restNum;
	private Integer outStoreId;
	private Integer outNumber;

	//IMP_TF_MATERIAL_OUT_STORE（出库表/维修表/主表）
	private String useOrg;
	private String userName;
	private Date   outStroreTime;
	/**
	 * The accessors keep the creatUser spelling, so bean-based mapping sees the property under
	 * that exact name.
	 */
	private String creatUser;


	/**
	 * Getters return each field as stored, and none substitutes a default for null.
	 */
	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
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

	public Integer getOutNumber() {
		return outNumber;
	}

	public void setOutNumber(Integer outNumber) {
		this.outNumber = outNumber;
	}

	public Integer getOutStoreId() {
		return outStoreId;
	}

	public void setOutStoreId(Integer outStoreId) {
		this.outStoreId = outStoreId;
	}

	public String getUseOrg() {
		return useOrg;
	}

	public void setUseOrg(String useOrg) {
		this.useOrg = useOrg;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public Date getOutStroreTime() {
		return outStroreTime;
	}

	public void setOutStroreTime(Date outStroreTime) {
		this.outStroreTime = outStroreTime;
	}

	public String getCreatUser() {
		return creatUser;
	}

	public void setCreatUser(String creatUser) {
		this.creatUser = creatUser;
	}

	
}
