/*
 * Holds one check item, an id with its display name, shared by the quality and safety check lists.
 */
package com.fenmevio.module;

import java.io.Serializable;

/**
 * 检查项 (质量: /qualityPunishItem/show.do, 安全: /checkItem/show.do; CheckOrderModel.itemModels)
 */
public class CheckItemModel implements Serializable {
    /**
     * The fixed serialVersionUID keeps serialized instances readable after compatible changes to
     * the class.
     */
    private static final long serialVersionUID = 1L;
    private Integer id;
    private String checkItemName;

    public Integer getId() {
        return id;
    }

    public String getCheckItemName() {
        return checkItemName;
    }
}
