/*
 * Read-only daily attendance summary. Every count is held as a String, so it is shown as given,
 * must be parsed before any arithmetic, and is null rather than 0 when absent.
 */
package com.fenmevio.module.attendance;

/**
 * 日统计: 应考勤, 已考勤, 未考勤, 请假, 异常的人数
 */
public class CountDayModel {
    private String shouldAttendanceCount;
    private String attendanceCount;
    private String notAttendanceCount;
    private String leaveAttendanceCount;
    private String abnormalAttendanceCount;

    public String getShouldAttendanceCount() {
        return shouldAttendanceCount;
    }

    public String getAttendanceCount() {
        return attendanceCount;
    }

    public String getNotAttendanceCount() {
        return notAttendanceCount;
    }

    public String getLeaveAttendanceCount() {
        return leaveAttendanceCount;
    }

    public String getAbnormalAttendanceCount() {
        return abnormalAttendanceCount;
    }
}
