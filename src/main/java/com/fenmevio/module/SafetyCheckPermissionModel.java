/*
 * Holds seven independent permission switches for safety checks as primitive booleans, each with
 * an is/set pair and no logic between them. All of them read false until they are set.
 */
package com.fenmevio.module;

import java.io.Serializable;

public class SafetyCheckPermissionModel implements Serializable {
    /**
     * Property names equal the field names, underscores included, so rename a field and its
     * accessors together or anything that maps by name loses the link.
     */
    private boolean safetyCheck_myManage;
    private boolean safetyCheck_produceRectifi;
    private boolean safetyCheck_add;
    private boolean safetyCheck_myselfCheck;
    private boolean safetyCheck_myResponsible;
    /**
     * This flag carries the safetyRectify_ prefix while the other six use safetyCheck_, matching
     * the layout of the quality check model, so its accessor is isSafetyRectify_select.
     */
    private boolean safetyRectify_select;
    private boolean safetyCheck_select;

    public boolean isSafetyCheck_myManage() {
        return safetyCheck_myManage;
    }

    public void setSafetyCheck_myManage(boolean safetyCheck_myManage) {
        this.safetyCheck_myManage = safetyCheck_myManage;
    }

    public boolean isSafetyCheck_produceRectifi() {
        return safetyCheck_produceRectifi;
    }

    public void setSafetyCheck_produceRectifi(boolean safetyCheck_produceRectifi) {
        this.safetyCheck_produceRectifi = safetyCheck_produceRectifi;
    }

    public boolean isSafetyCheck_add() {
        return safetyCheck_add;
    }

    public void setSafetyCheck_add(boolean safetyCheck_add) {
        this.safetyCheck_add = safetyCheck_add;
    }

    public boolean isSafetyCheck_myselfCheck() {
        return safetyCheck_myselfCheck;
    }

    public void setSafetyCheck_myselfCheck(boolean safetyCheck_myselfCheck) {
        this.safetyCheck_myselfCheck = safetyCheck_myselfCheck;
    }

    public boolean isSafetyCheck_myResponsible() {
        return safetyCheck_myResponsible;
    }

    public void setSafetyCheck_myResponsible(boolean safetyCheck_myResponsible) {
        this.safetyCheck_myResponsible = safetyCheck_myResponsible;
    }

    public boolean isSafetyCheck_select() {
        return safetyCheck_select;
    }

    public void setSafetyCheck_select(boolean safetyCheck_select) {
        this.safetyCheck_select = safetyCheck_select;
    }

    public boolean isSafetyRectify_select() {
        return safetyRectify_select;
    }

    public void setSafetyRectify_select(boolean safetyRectify_select) {
        this.safetyRectify_select = safetyRectify_select;
    }
}
