/*
 * Read-only work-type bean: an int id and a name, with no setters.
 */
package com.fenmevio.module;

/**
 * 工种 (workType/show.do 的一项)
 */
public class WorkTypeModule {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
