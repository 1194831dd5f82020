/*
 * Holds six independent permission switches for quality rectification, each a primitive boolean
 * with an is/set pair. There is no logic between the flags: setting one never changes another, and
 * a new instance has all six false until they are set.
 */
package com.fenmevio.module;

import java.io.Serializable;

public class QualityChangePermissionModel implements Serializable {
    /**
     * Each accessor name is the field name with is or set in front and the first letter raised, so
     * bean property names equal the field names, underscore included; renaming a field without its
     * accessors, or the reverse, breaks that match for anything that maps by property name.
     */
    private boolean qualityRectify_rectifyReply;
    private boolean qualityRectify_reCheckReply;
    private boolean qualityRectify_myselfCheck;
    private boolean qualityRectify_myResponsible;
    private boolean qualityRectify_myManage;
    private boolean qualityRectify_myCopy;

    public boolean isQualityRectify_rectifyReply() {
        return qualityRectify_rectifyReply;
    }

    public void setQualityRectify_rectifyReply(boolean qualityRectify_rectifyReply) {
        this.qualityRectify_rectifyReply = qualityRectify_rectifyReply;
    }

    public boolean isQualityRectify_reCheckReply() {
        return qualityRectify_reCheckReply;
    }

    public void setQualityRectify_reCheckReply(boolean qualityRectify_reCheckReply) {
        this.qualityRectify_reCheckReply = qualityRectify_reCheckReply;
    }

    public boolean isQualityRectify_myselfCheck() {
        return qualityRectify_myselfCheck;
    }

    public void setQualityRectify_myselfCheck(boolean qualityRectify_myselfCheck) {
        this.qualityRectify_myselfCheck = qualityRectify_myselfCheck;
    }

    public boolean isQualityRectify_myResponsible() {
        return qualityRectify_myResponsible;
    }

    public void setQualityRectify_myResponsible(boolean qualityRectify_myResponsible) {
        this.qualityRectify_myResponsible = qualityRectify_myResponsible;
    }

    public boolean isQualityRectify_myManage() {
        return qualityRectify_myManage;
    }

    public void setQualityRectify_myManage(boolean qualityRectify_myManage) {
        this.qualityRectify_myManage = qualityRectify_myManage;
    }

    public boolean isQualityRectify_myCopy() {
        return qualityRectify_myCopy;
    }

    public void setQualityRectify_myCopy(boolean qualityRectify_myCopy) {
        this.qualityRectify_myCopy = qualityRectify_myCopy;
    }
}
