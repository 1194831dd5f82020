/*
 * Serializable, read-only row for one person's month, with no setters. It holds identities,
 * position and photo, a per-day status list, an overall result code and four day totals. The
 * totals are strings, so they are displayed as given and are null when absent.
 */
package com.fenmevio.module.attendance;

import java.io.Serializable;
import java.util.List;

/**
 * 一个人一个月的考勤: userId 是考勤号, loginUserId / loginName 是登录用户;
 * dayStatus 每天一项 (√ 已打卡, × 未打卡, ! 请假, - 离职, F 非区域, 空为不需考勤);
 * atteResultStatus: -1 异常, 1 正常, 2 当月进场, 0 无考勤
 */
public class CountListModel implements Serializable {
    private String userName;
    private int userId;
    private int loginUserId;
    private String loginName;
    private String position;
    private String photo;
    /**
     * One string per day in order. Its length comes from the data read in, and the list itself may
     * be null.
     */
    private List<String> dayStatus;
    /**
     * A primitive int, so an unset result reads as 0, the same value as the no-attendance code.
     */
    private int atteResultStatus;
    private String offDays;
    private String atteDays;
    private String noAtteDays;
    private String leaveDays;

    public String getUserName() {
        return userName;
    }

    public int getUserId() {
        return userId;
    }

    public int getLoginUserId() {
        return loginUserId;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getPosition() {
        return position;
    }

    public String getPhoto() {
        return photo;
    }

    public List<String> getDayStatus() {
        return dayStatus;
    }

    public int getAtteResultStatus() {
        return atteResultStatus;
    }

    public String getOffDays() {
        return offDays;
    }

    public String getAtteDays() {
        return atteDays;
    }

    public String getNoAtteDays() {
        return noAtteDays;
    }

    public String getLeaveDays() {
        return leaveDays;
    }
}
