/*
 * Serializable, read-only organization record: full name, short name and a numeric orgid, which
 * defaults to 0 when absent.
 */
package com.fenmevio.module;

import java.io.Serializable;

/**
 * 组织机构 (单位)
 */
public class OrganizationModel implements Serializable {
    private String name;
    private String keyword;//简称
    private int orgid;

    public String getName() {
        return name;
    }

    public String getKeyword() {
        return keyword;
    }

    public int getOrgid() {
        return orgid;
    }
}
