/*
 * Serializable, read-only tree entry with no setters. The id is a primitive int, while parentId is
 * a boxed Integer and can be null.
 */
package com.fenmevio.module;

import java.io.Serializable;

/**
 * 机构人员树的一项: type 为 1 的是人员 (可选), 0 是机构
 */
public class TreeModule implements Serializable {
    private int id;
    private Integer parentId;
    private int type;
    private String name;

    public int getId() {
        return id;
    }

    public Integer getParentId() {
        return parentId;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
