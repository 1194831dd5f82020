/*
 * Read-only strength grade with its slump options; the list is null rather than empty if never
 * filled.
 */
package com.fenmevio.module;

import java.util.List;

/**
 * 混凝土强度等级及其可选的坍落度
 */
public class MixingLevelModel {
    private String concreteStrength;
    private List<MixingSlumpModel> list;

    public String getConcreteStrength() {
        return concreteStrength;
    }

    public List<MixingSlumpModel> getList() {
        return list;
    }
}
