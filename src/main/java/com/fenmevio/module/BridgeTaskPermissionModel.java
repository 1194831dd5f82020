/*
 * Carries three independent permission flags for beam work: editing, production-situation entry
 * and supervisor checks. Each flag is a primitive boolean that starts as false, so a new object
 * grants nothing until a setter turns a flag on.
 */
package com.fenmevio.module;

public class BridgeTaskPermissionModel {
	//编辑按钮权限
	private boolean beamWork_insert;
	//生产情况权限
	private boolean beamWork_situation;
	//检查监理权限
	private boolean beamWork_checkSupervisor;

	/**
	 * Bean tools derive the property name from this accessor with the underscore kept, as
	 * beamWork_insert.
	 */
	public boolean isBeamWork_insert() {
		return beamWork_insert;
	}

	public void setBeamWork_insert(boolean beamWork_insert) {
		this.beamWork_insert = beamWork_insert;
	}

	public boolean isBeamWork_situation() {
		return beamWork_situation;
	}

	public void setBeamWork_situation(boolean beamWork_situation) {
		this.beamWork_situation = beamWork_situation;
	}

	public boolean isBeamWork_checkSupervisor() {
		return beamWork_checkSupervisor;
	}

	public void setBeamWork_checkSupervisor(boolean beamWork_checkSupervisor) {
		this.beamWork_checkSupervisor = beamWork_checkSupervisor;
	}
}
