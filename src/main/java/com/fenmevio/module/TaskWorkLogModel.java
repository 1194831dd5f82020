/*
 * Read-only log entry: a time string and its text, both null unless filled.
 */
package com.fenmevio.module;

/**
 * 任务的工作日志
 */
public class TaskWorkLogModel {
    private String logTime;
    private String content;

    public String getLogTime() {
        return logTime;
    }

    public String getContent() {
        return content;
    }
}
