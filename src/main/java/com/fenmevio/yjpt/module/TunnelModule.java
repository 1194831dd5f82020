/*
 * Read-only id and name pair; SpinnerTunnelAdapter shows the name.
 */
package com.fenmevio.yjpt.module;

/**
 * 标段下的隧道
 */
public class TunnelModule {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
