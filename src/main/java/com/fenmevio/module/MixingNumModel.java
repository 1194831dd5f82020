/*
 * Read-only wrapper for one concrete number string, null until filled.
 */
package com.fenmevio.module;

/**
 * 混凝土编号
 */
public class MixingNumModel {
    private String concreteNo;

    public String getConcreteNo() {
        return concreteNo;
    }
}
