/*
 * Read-only wrapper for one design slump value, kept as a string.
 */
package com.fenmevio.module;

/**
 * 设计坍落度
 */
public class MixingSlumpModel {
    private String designSlump;

    public String getDesignSlump() {
        return designSlump;
    }
}
