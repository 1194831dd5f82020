/*
 * Holds one raw material line of a beam record: material name, specification, manufacturer and
 * batch number, all as read-only strings.
 */
package com.fenmevio.module;

import java.io.Serializable;

/**
 * 梁的原材料 (AppBeamProducer.materialList 的一项): 名称, 规格, 厂家, 批号
 */
public class BeamMaterialModel implements Serializable {
    private String materialName;
    private String specifications;
    private String factory;
    private String batchNo;

    public String getMaterialName() {
        return materialName;
    }

    public String getSpecifications() {
        return specifications;
    }

    public String getFactory() {
        return factory;
    }

    public String getBatchNo() {
        return batchNo;
    }
}
