/*
 * Read-only record with getters only. MonitorMsgFragment passes pointId and infoId to the detail
 * screen when a message is tapped.
 */
package com.fenmevio.yjpt.module;

/**
 * 监控量测预警消息: 发给当前用户的一条预警 (测点、时间、内容、级别 1 红色 2 黄色 3 绿色),
 * pointId 和 infoId 用来打开预警详情
 */
public class MonitorMsgModule {
    private int pointId;
    private int infoId;
    private String pointName;
    private String warningTime;
    private String warningMsg;
    private int warningLevel;

    public int getPointId() {
        return pointId;
    }

    public int getInfoId() {
        return infoId;
    }

    public String getPointName() {
        return pointName;
    }

    public String getWarningTime() {
        return warningTime;
    }

    public String getWarningMsg() {
        return warningMsg;
    }

    public int getWarningLevel() {
        return warningLevel;
    }
}
