/*
 * Carries two independent permission flags, insert and update, as a serializable bean; both are
 * primitive booleans that start false, so a fresh object grants neither until a setter turns one
 * on.
 */
package com.fenmevio.module;

import java.io.Serializable;

/**
 * 进场申请登记台账APP端权限
 */
public class EntryRegisterPermissionModel implements Serializable {
    /**
     * 进场申请登记台账APP端权限设置（录入权限）
     */
    private boolean entryRegister_insert;
    /**
     * 进场申请登记台账APP端权限设置（编辑权限）
     */
    private boolean entryRegister_update;

    public boolean isEntryRegister_insert() {
        return entryRegister_insert;
    }

    public void setEntryRegister_insert(boolean entryRegister_insert) {
        this.entryRegister_insert = entryRegister_insert;
    }

    public boolean isEntryRegister_update() {
        return entryRegister_update;
    }

    public void setEntryRegister_update(boolean entryRegister_update) {
        this.entryRegister_update = entryRegister_update;
    }
}
