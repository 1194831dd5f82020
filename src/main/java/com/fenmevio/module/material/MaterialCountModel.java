/*
 * Holds one aggregate row per material: its id, a text combining name and specification, and two
 * quantity totals.
 */
package com.fenmevio.module.material;

import java.io.Serializable;

/**
 * @Description 材料汇总统计
 */
public class MaterialCountModel implements Serializable {
    private int materialId;//材料id
    private String materialSpecifications;//材料名称规格
    /**
     * Both totals are plain ints set from outside, and unset totals read 0. Nothing here sums them
     * or checks that restNumCount stays within numberCount, and materialId likewise reads 0 when
     * unset.
     */
    private int numberCount;//入库数量
    private int restNumCount;//剩余数量

    public int getMaterialId() {
        return materialId;
    }

    public void setMaterialId(int materialId) {
        this.materialId = materialId;
    }

    public String getMaterialSpecifications() {
        return materialSpecifications;
    }

    public void setMaterialSpecifications(String materialSpecifications) {
        this.materialSpecifications = materialSpecifications;
    }

    public int getNumberCount() {
        return numberCount;
    }

    public void setNumberCount(int numberCount) {
        this.numberCount = numberCount;
    }

    public int getRestNumCount() {
        return restNumCount;
    }

    public void setRestNumCount(int restNumCount) {
        this.restNumCount = restNumCount;
    }
}
