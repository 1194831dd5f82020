/*
 * Holds one warning record as received from the server. Its codes (level, handled status, point
 * type) are kept as nullable Integers rather than enums, so readers must check for null and
 * out-of-range values themselves. It is Serializable, so a warning can be passed between screens
 * in an Intent or Bundle.
 */
package com.fenmevio.gzznjklc.bean;

import java.io.Serializable;

/**
 * 预警信息 (warningInfomation/getWarnInfoForG575.do).
 * warningLevel 1-3 (Ⅰ/Ⅱ/Ⅲ级), warnStatus 0 未处理 / 1 已处理, pointType 1 地表沉降 / 2 拱顶下沉 / 3 周边收敛
 */
public class WarningBean implements Serializable {
    private String tunnelName;
    private String workfaceName;
    private String sectionName;
    private String pointName;
    private String warntime;
    /**
     * Nullable; WarningManageAdapter treats null, or any value outside 1 to 3, as having no level.
     */
    private Integer warningLevel;
    /**
     * Nullable; the list treats only 1 as handled, so null reads as unhandled.
     */
    private Integer warnStatus;
    private Integer pointType;
    private String position;
    private String dealUserName;
    private String dealResult;
    private String dealTime;
    private Integer dealFlag;
    private String description;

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

    public String getWarntime() {
        return warntime;
    }

    public Integer getWarningLevel() {
        return warningLevel;
    }

    public Integer getWarnStatus() {
        return warnStatus;
    }

    public Integer getPointType() {
        return pointType;
    }

    public String getPosition() {
        return position;
    }

    public String getDealUserName() {
        return dealUserName;
    }

    public String getDealResult() {
        return dealResult;
    }

    public String getDealTime() {
        return dealTime;
    }

    public Integer getDealFlag() {
        return dealFlag;
    }

    public String getDescription() {
        return description;
    }
}
