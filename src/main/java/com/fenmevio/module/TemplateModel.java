/*
 * The constructor sets id and name, and no method changes them afterwards.
 */
package com.fenmevio.module;

/**
 * 配比单模板
 */
public class TemplateModel {
    private int id;
    private String name;

    public TemplateModel(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
