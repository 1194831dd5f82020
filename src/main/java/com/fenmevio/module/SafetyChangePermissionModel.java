/*
 * Holds six independent permission switches for safety rectification as primitive booleans with
 * is/set pairs and no logic between them; a new instance has all six false.
 */
package com.fenmevio.module;

import java.io.Serializable;

public class SafetyChangePermissionModel implements Serializable {
    /**
     * Property names equal the field names, underscores included, because each accessor only puts
     * is or set in front and raises the first letter; rename fields and accessors together.
     */
    private boolean safetyRectify_rectifyReply;
    /**
     * This model parallels the quality rectification model, but this flag is named
     * safetyRectify_recheck where the quality one is qualityRectify_reCheckReply, so code that
     * treats the two models alike cannot derive one name from the other.
     */
    private boolean safetyRectify_recheck;
    private boolean safetyRectify_myselfCheck;
    private boolean safetyRectify_myResponsible;
    private boolean safetyRectify_myManage;
    private boolean safetyRectify_myCopy;

    public boolean isSafetyRectify_rectifyReply() {
        return safetyRectify_rectifyReply;
    }

    public void setSafetyRectify_rectifyReply(boolean safetyRectify_rectifyReply) {
        this.safetyRectify_rectifyReply = safetyRectify_rectifyReply;
    }

    public boolean isSafetyRectify_recheck() {
        return safetyRectify_recheck;
    }

    public void setSafetyRectify_recheck(boolean safetyRectify_recheck) {
        this.safetyRectify_recheck = safetyRectify_recheck;
    }

    public boolean isSafetyRectify_myselfCheck() {
        return safetyRectify_myselfCheck;
    }

    public void setSafetyRectify_myselfCheck(boolean safetyRectify_myselfCheck) {
        this.safetyRectify_myselfCheck = safetyRectify_myselfCheck;
    }

    public boolean isSafetyRectify_myResponsible() {
        return safetyRectify_myResponsible;
    }

    public void setSafetyRectify_myResponsible(boolean safetyRectify_myResponsible) {
        this.safetyRectify_myResponsible = safetyRectify_myResponsible;
    }

    public boolean isSafetyRectify_myManage() {
        return safetyRectify_myManage;
    }

    public void setSafetyRectify_myManage(boolean safetyRectify_myManage) {
        this.safetyRectify_myManage = safetyRectify_myManage;
    }

    public boolean isSafetyRectify_myCopy() {
        return safetyRectify_myCopy;
    }

    public void setSafetyRectify_myCopy(boolean safetyRectify_myCopy) {
        this.safetyRectify_myCopy = safetyRectify_myCopy;
    }
}
