/*
 * Serializable mandator option with name, mobile number and a nested station whose name gives the
 * job. Only the check flag is writable, so a list can toggle selection without touching the data.
 */
package com.fenmevio.module.attendance;

import java.io.Serializable;

/**
 * 可选的请假委托人; check 只在选择列表里使用
 */
public class CilentModel implements Serializable {
    private String name;
    private String mobileno;
    /**
     * Null when no station was read in, so check it before calling getName() on it.
     */
    private StationModel stationModel;
    private boolean check;

    /**
     * 岗位
     */
    public static class StationModel implements Serializable {
        private String name;

        public String getName() {
            return name;
        }
    }

    public String getName() {
        return name;
    }

    public String getMobileno() {
        return mobileno;
    }

    public StationModel getStationModel() {
        return stationModel;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
