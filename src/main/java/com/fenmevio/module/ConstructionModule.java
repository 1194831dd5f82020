/*
 * Holds one organization node for tree building and for pickers; the node's name is what a picker
 * list shows.
 */
package com.fenmevio.module;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.io.Serializable;

/**
 * 机构: 顶级机构的 parentid 为 null; orgtypeid 为 9 的是部门
 */
public class ConstructionModule implements Serializable, IPickerViewData {
    private int orgid;
    private Integer parentid;
    private int orgtypeid;
    private String name;

    /**
     * The primitive orgid is boxed, so this never returns null, and an id missing from the data
     * reads as 0.
     */
    public Integer getOrgid() {
        return orgid;
    }

    public Integer getParentid() {
        return parentid;
    }

    public int getOrgtypeid() {
        return orgtypeid;
    }

    public String getName() {
        return name;
    }

    /**
     * Picker rows show the raw name, so a null name gives a null row text.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }
}
