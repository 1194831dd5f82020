/*
 * Serializable job category for attendance counts, with a display name, a code value and a
 * selection flag. Only the flag has a setter, so selection can be toggled.
 */
package com.fenmevio.module.attendance;

import java.io.Serializable;

/**
 * 考勤统计的岗位类别; status 为 true 的默认选中
 */
public class CountJobModel implements Serializable {
    private String codeName;
    private String codeValue;
    private boolean status;

    public String getCodeName() {
        return codeName;
    }

    public String getCodeValue() {
        return codeValue;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
