/*
 * Holds one concrete type name offered as an application category.
 */
package com.fenmevio.module;

/**
 * 混凝土种类 (申请单的类别)
 */
public class MixApplyType {
    private String species;

    public String getSpecies() {
        return species;
    }
}
