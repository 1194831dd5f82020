/*
 * Pairs a shift status code with a list of PerformanceModel records.
 */
package com.fenmevio.module.attendance;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ResultModel implements Serializable{
    /**
     * Defaults to -1 until set, and atteLog starts as an empty list, so a fresh instance never
     * returns null from getAtteLog.
     */
    private int timeStatus = -1;//班次状态
    private List<PerformanceModel> atteLog = new ArrayList<>();

    public int getTimeStatus() {
        return timeStatus;
    }

    public void setTimeStatus(int timeStatus) {
        this.timeStatus = timeStatus;
    }

    public List<PerformanceModel> getAtteLog() {
        return atteLog;
    }

    public void setAtteLog(List<PerformanceModel> atteLog) {
        this.atteLog = atteLog;
    }
}
