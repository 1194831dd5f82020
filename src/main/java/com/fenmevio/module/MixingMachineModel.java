/*
 * Serializable, read-only record of a machine's id and name and its operator's id and name. With
 * no setters or constructor, its fields keep their defaults (0 and null) unless filled from
 * outside this class.
 */
package com.fenmevio.module;

import java.io.Serializable;

/**
 * 拌合机及其拌合员
 */
public class MixingMachineModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private int id;
    private String name;
    private int userId;
    private String userName;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }
}
