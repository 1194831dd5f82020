/*
 * Read-only project-part bean: an int id and a name, with getters only.
 */
package com.fenmevio.module;

/**
 * 工程部位 (单位、分部或分项工程)
 */
public class UnitProjectModel {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
