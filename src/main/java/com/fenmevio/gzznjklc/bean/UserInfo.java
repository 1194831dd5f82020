/*
 * Holds the login result: a success flag, the user id, a leader flag, and a map from instrument
 * model name to its measuring command.
 */
package com.fenmevio.gzznjklc.bean;

import java.util.Map;

/**
 * 登录返回 (android/loginForJKLC.do): xinghao 为仪器型号 → 测量命令
 */
public class UserInfo {
    private boolean flag;
    private int userId;
    private int leaderFlag;
    /**
     * Keyed by instrument model; it is null if the response has no such field.
     */
    private Map<String, String> xinghao;

    public boolean isFlag() {
        return flag;
    }

    public int getUserId() {
        return userId;
    }

    public int getLeaderFlag() {
        return leaderFlag;
    }

    public Map<String, String> getXinghao() {
        return xinghao;
    }
}
