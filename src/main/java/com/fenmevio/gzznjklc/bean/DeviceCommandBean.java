/*
 * Pairs an instrument model name with the measuring command string sent to that model; both values
 * are fixed at construction.
 */
package com.fenmevio.gzznjklc.bean;

/**
 * 仪器型号及其测量命令 (本地 Users 表)
 */
public class DeviceCommandBean {
    private String deviceName;
    private String command;

    public DeviceCommandBean(String deviceName, String command) {
        this.deviceName = deviceName;
        this.command = command;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getCommand() {
        return command;
    }
}
