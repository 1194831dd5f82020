package com.fenmevio.module;

/**
 * 形象进度的机构 (org/getDxfOrgForApp.do): parentId 为 0 的是机构, 其下是部门, 部门下是桥 (id 为字符串的单号);
 * 机构和部门的 id 是数字 (Gson 读成 Double)
 */
public class ProgressDeptModel {
    private Object id;
    private double parentId;
    private String name;

    public Object getId() {
        return id;
    }

    public double getParentId() {
        return parentId;
    }

    public String getName() {
        return name;
    }
}
