/*
 * Serializable, read-only clock-in record. atteType is free text rather than a code, and inArea is
 * a primitive boolean, so an absent value reads as false.
 */
package com.fenmevio.module.attendance;

import java.io.Serializable;
import java.util.Date;

/**
 * 一条打卡记录: 时间, 上班/下班, 地点, 是否在考勤区域内
 */
public class PerformanceModel implements Serializable {
    private Date atteTime;
    private String atteType;
    private String address;
    private boolean inArea;

    public Date getAtteTime() {
        return atteTime;
    }

    public String getAtteType() {
        return atteType;
    }

    public String getAddress() {
        return address;
    }

    public boolean isInArea() {
        return inArea;
    }
}
