/*
 * Read-only bean for one person in a daily-count category: name, position and mobile number, all
 * strings.
 */
package com.fenmevio.module.attendance;

/**
 * 日统计某一类中的一个人
 */
public class CountDayListModel {
    private String userName;
    private String position;
    private String mobileno;

    public String getUserName() {
        return userName;
    }

    public String getPosition() {
        return position;
    }

    public String getMobileno() {
        return mobileno;
    }
}
