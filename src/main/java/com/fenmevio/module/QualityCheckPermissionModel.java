/*
 * Holds seven independent permission switches for quality checks, each a primitive boolean with an
 * is/set pair and no logic between them. All start false, so a flag that is never set reads as
 * false rather than as missing.
 */
package com.fenmevio.module;

import java.io.Serializable;

public class QualityCheckPermissionModel implements Serializable {
    private boolean qualityCheck_myManage;
    private boolean qualityCheck_produceRectifi;
    private boolean qualityCheck_add;
    private boolean qualityCheck_myselfCheck;
    private boolean qualityCheck_myResponsible;
    /**
     * This flag carries the qualityRectify_ prefix while the others use qualityCheck_, and its
     * accessors keep that prefix, so code reading it must call isQualityRectify_select rather than
     * a qualityCheck_ name.
     */
    private boolean qualityRectify_select;
    /**
     * Property names equal the field names, underscores included, because each accessor only puts
     * is or set in front and raises the first letter; rename a field and its accessors together.
     */
    private boolean qualityCheck_select;

    public boolean isQualityCheck_myManage() {
        return qualityCheck_myManage;
    }

    public void setQualityCheck_myManage(boolean qualityCheck_myManage) {
        this.qualityCheck_myManage = qualityCheck_myManage;
    }

    public boolean isQualityCheck_produceRectifi() {
        return qualityCheck_produceRectifi;
    }

    public void setQualityCheck_produceRectifi(boolean qualityCheck_produceRectifi) {
        this.qualityCheck_produceRectifi = qualityCheck_produceRectifi;
    }

    public boolean isQualityCheck_add() {
        return qualityCheck_add;
    }

    public void setQualityCheck_add(boolean qualityCheck_add) {
        this.qualityCheck_add = qualityCheck_add;
    }

    public boolean isQualityCheck_myselfCheck() {
        return qualityCheck_myselfCheck;
    }

    public void setQualityCheck_myselfCheck(boolean qualityCheck_myselfCheck) {
        this.qualityCheck_myselfCheck = qualityCheck_myselfCheck;
    }

    public boolean isQualityCheck_myResponsible() {
        return qualityCheck_myResponsible;
    }

    public void setQualityCheck_myResponsible(boolean qualityCheck_myResponsible) {
        this.qualityCheck_myResponsible = qualityCheck_myResponsible;
    }

    public boolean isQualityRectify_select() {
        return qualityRectify_select;
    }

    public void setQualityRectify_select(boolean qualityRectify_select) {
        this.qualityRectify_select = qualityRectify_select;
    }

    public boolean isQualityCheck_select() {
        return qualityCheck_select;
    }

    public void setQualityCheck_select(boolean qualityCheck_select) {
        this.qualityCheck_select = qualityCheck_select;
    }
}
