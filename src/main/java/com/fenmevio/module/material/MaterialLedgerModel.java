/*
 * Serializable, read-only ledger node. parentId is a primitive int, so top-level nodes use 0
 * rather than null, unlike TreeModule's boxed parent id.
 */
package com.fenmevio.module.material;

import java.io.Serializable;

/**
 * 材料台账的一个节点: 顶层节点的 parentId 为 0
 */
public class MaterialLedgerModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private int id;
    private int parentId;
    private String projectName;

    public int getId() {
        return id;
    }

    public int getParentId() {
        return parentId;
    }

    public String getProjectName() {
        return projectName;
    }
}
