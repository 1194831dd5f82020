/*
 * Read-only holder with getters and no setters; each value may be null when the alarm is
 * unhandled.
 */
package com.fenmevio.yjpt.module;

/**
 * 拌合站告警的处置记录: 超标原因、处理方法、处理人和处理时间; 未处置时都为空
 */
public class MixResultModule {
    private String cause;
    private String result;
    private String userName;
    private String operateTime;

    public String getCause() {
        return cause;
    }

    public String getResult() {
        return result;
    }

    public String getUserName() {
        return userName;
    }

    public String getOperateTime() {
        return operateTime;
    }
}
