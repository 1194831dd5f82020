/*
 * Holds one project server entry: a display name and the root path used to build that project's
 * request addresses.
 */
package com.fenmevio.gzznjklc.bean;

/**
 * 项目服务器 (orgConfig/showAll.do): hostPath 为该项目接口的根地址, 如 http://203.0.113.10:8890/imp
 */
public class HostBean {
    private String orgName;
    private String hostPath;

    public String getOrgName() {
        return orgName;
    }

    public String getHostPath() {
        return hostPath;
    }
}
