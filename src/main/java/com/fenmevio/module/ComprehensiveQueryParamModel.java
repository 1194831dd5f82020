/*
 * Bundles optional filters for a combined query: project, tender section, branch, record type, a
 * start and end time window, a record id, a construction unit and a mix-ratio id. Every filter is
 * a nullable object, so an unset filter reads as null and each one can be left out independently.
 */
package com.fenmevio.module;

import java.util.Date;

public class ComprehensiveQueryParamModel {
	private Integer projectId;
	//标段，项目
	private Integer tenderId;
	//队伍或火箭
	private Integer branch;
	//混凝土出厂单或沥青出厂单的类型
	private Integer typeId;
	/**
	 * The window bounds are java.util.Date values held and returned as the same mutable instances,
	 * and nothing here checks that the start comes before the end.
	 */
	private Date startTime;
	private Date endTime;
	//记录id
	private Integer inventoryId;
	//施工单位id（机械设备查询）
	private Integer constructionTeam;

	public Integer getProjectId() {
		return projectId;
	}

	public void setProjectId(Integer projectId) {
		this.projectId = projectId;
	}

	public Integer getTenderId() {
		return tenderId;
	}

	public void setTenderId(Integer tenderId) {
		this.tenderId = tenderId;
	}

	public Integer getTypeId() {
		return typeId;
	}

	public void setTypeId(Integer typeId) {
		this.typeId = typeId;
	}

	public Integer getBranch() {
		return branch;
	}

	public void setBranch(Integer branch) {
		this.branch = branch;
	}

	public Date getStartTime() {
		return startTime;
	}

	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}

	public Date getEndTime() {
		return endTime;
	}

	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}

	public Integer getInventoryId() {
		return inventoryId;
	}

	public void setInventoryId(Integer inventoryId) {
		this.inventoryId = inventoryId;
	}

	public Integer getConstructionTeam() {
		return constructionTeam;
	}

	public void setConstructionTeam(Integer constructionTeam) {
		this.constructionTeam = constructionTeam;
	}

	//混凝土生产配比 比例
	private Integer mixBusinessId;

	/**
	 * Declared after the other accessors but works like them: it returns the stored Integer, or
	 * null until set.
	 */
	public Integer getMixBusinessId() {
		return mixBusinessId;
	}

	public void setMixBusinessId(Integer mixBusinessId) {
		this.mixBusinessId = mixBusinessId;
	}
}
