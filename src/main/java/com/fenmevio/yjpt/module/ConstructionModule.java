/*
 * Holds one tree node: its id, the parentId that links it to its parent, and its name, which
 * SpinnerMixAdapter shows.
 */
package com.fenmevio.yjpt.module;

/**
 * 拌合站的机构树: 项目 (parentId 为空) → 机构 → 拌合机
 */
public class ConstructionModule {
    private Integer id;
    private Integer parentId;
    private String name;

    public Integer getId() {
        return id;
    }

    public Integer getParentId() {
        return parentId;
    }

    public String getName() {
        return name;
    }
}
