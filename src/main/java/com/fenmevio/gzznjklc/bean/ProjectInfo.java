/*
 * Holds one ledger node from the tunnel hierarchy. Each node points to its parent through
 * parentId, and measuring points also carry their measurement type id and name. The fields match,
 * one for one, the columns MainActivity writes into the local Project table.
 */
package com.fenmevio.gzznjklc.bean;

/**
 * 台账节点 (monitoringMeasuring/getTunnelInfo.do): 隧道 (parentId 为 null) → 工作面 → 断面 → 测点;
 * 测点带量测类型 pointTypeId / pointTypeName
 */
public class ProjectInfo {
    /**
     * Integer fields stay null when the server omits them; the table insert then stores SQL NULL.
     */
    private Integer id;
    private Integer parentId;
    private String name;
    private Integer typeId;
    private Integer pointTypeId;
    private String pointTypeName;
    private Integer orgId;

    public Integer getId() {
        return id;
    }

    /**
     * Takes a primitive int and boxes it, so this setter cannot reset id to null.
     */
    public void setId(int id) {
        this.id = id;
    }

    public Integer getParentId() {
        return parentId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getTypeId() {
        return typeId;
    }

    public Integer getPointTypeId() {
        return pointTypeId;
    }

    public void setPointTypeId(int pointTypeId) {
        this.pointTypeId = pointTypeId;
    }

    public String getPointTypeName() {
        return pointTypeName;
    }

    public void setPointTypeName(String pointTypeName) {
        this.pointTypeName = pointTypeName;
    }

    public Integer getOrgId() {
        return orgId;
    }
}
