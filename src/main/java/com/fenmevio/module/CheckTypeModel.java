/*
 * Holds one check type, an id with its display name, used by both the quality and safety check
 * screens.
 */
package com.fenmevio.module;

import java.io.Serializable;

/**
 * 检查类型 (质量: /qualityPunishType/show.do, 安全: /checkType/show.do; CheckOrderModel.typeModels)
 */
public class CheckTypeModel implements Serializable {
    /**
     * The fixed serialVersionUID keeps serialized instances compatible across compatible edits.
     */
    private static final long serialVersionUID = 1L;
    private Integer id;
    private String checkTypeName;

    public Integer getId() {
        return id;
    }

    public String getCheckTypeName() {
        return checkTypeName;
    }
}
