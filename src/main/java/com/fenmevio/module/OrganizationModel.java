package com.fenmevio.module;

import java.io.Serializable;

/**
 * 组织机构 (单位)
 */
public class OrganizationModel implements Serializable {
    private String name;

    public String getName() {
        return name;
    }
}
