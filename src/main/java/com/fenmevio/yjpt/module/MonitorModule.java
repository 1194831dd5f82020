/*
 * Read-only record of one warning, except for dealFlag, which has a setter. MonitorAdapter reads
 * warningLevel, pointName, warntime, description and dealFlag to draw a row.
 */
package com.fenmevio.yjpt.module;

/**
 * 监控量测预警: 测点的位置 (隧道、工作面、断面、测点、类别、桩号), 预警级别 (1 红色, 2 黄色, 3 绿色),
 * 时间、描述, 处理标志 dealFlag (0 未处理, 1 红色预警未完成处理, 2 黄色预警未完成处理, 3 处理完成)
 * 和各次处理结果 (以 &lt;br/&gt; 分隔)
 */
public class MonitorModule {
    private int pointId;
    private int infoid;
    private int dealFlag;
    private String tunnelName;
    private String workfaceName;
    private String sectionName;
    private String pointName;
    private int pointType;
    private String position;
    private String dealResult;
    /**
     * MonitorAdapter checks only for 1 and 2; it draws every other value with the third icon.
     */
    private int warningLevel;
    private String warntime;
    private String description;

    public int getPointId() {
        return pointId;
    }

    public int getInfoid() {
        return infoid;
    }

    public int getDealFlag() {
        return dealFlag;
    }

    /**
     * The only setter, so a row's status can change after handling without a reload;
     * MonitorAdapter uses the value as an index into its four labels, so it must stay between 0
     * and 3.
     */
    public void setDealFlag(int dealFlag) {
        this.dealFlag = dealFlag;
    }

    public String getTunnelName() {
        return tunnelName;
    }

    public String getWorkfaceName() {
        return workfaceName;
    }

    public String getSectionName() {
        return sectionName;
    }

    public String getPointName() {
        return pointName;
    }

    public int getPointType() {
        return pointType;
    }

    public String getPosition() {
        return position;
    }

    public String getDealResult() {
        return dealResult;
    }

    public int getWarningLevel() {
        return warningLevel;
    }

    public String getWarntime() {
        return warntime;
    }

    public String getDescription() {
        return description;
    }
}
