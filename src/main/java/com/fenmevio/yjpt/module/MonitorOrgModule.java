/*
 * Holds a name with two integer ids, orgid and parentid, set either through the three-argument
 * constructor or through setters after the no-argument one; it is Serializable with no
 * serialVersionUID declared.
 */
package com.fenmevio.yjpt.module;

import java.io.Serializable;

public class MonitorOrgModule implements Serializable {
    private String name;
    private int orgid;
    private int parentid;

    public MonitorOrgModule(String name, int orgid, int parentid) {
        this.name = name;
        this.orgid = orgid;
        this.parentid = parentid;
    }

    /**
     * Leaves name null and both ids at 0.
     */
    public MonitorOrgModule() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOrgid() {
        return orgid;
    }

    public void setOrgid(int orgid) {
        this.orgid = orgid;
    }

    public int getParentid() {
        return parentid;
    }

    public void setParentid(int parentid) {
        this.parentid = parentid;
    }
}
