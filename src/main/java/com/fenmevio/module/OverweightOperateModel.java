/*
 * Read-only set of three strings for one overweight case; nothing here checks or parses them.
 */
package com.fenmevio.module;

/**
 * 超标处理: 原因, 处理结果, 相关文件
 */
public class OverweightOperateModel {
    private String cause;
    private String result;
    private String relevant;

    public String getCause() {
        return cause;
    }

    public String getResult() {
        return result;
    }

    public String getRelevant() {
        return relevant;
    }
}
