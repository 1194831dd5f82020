/*
 * Serializable, read-only record of one approval step. handleStatus is a primitive int, so a step
 * read without a status reports 0, which lies outside the five listed result codes.
 */
package com.fenmevio.module.attendance;

import java.io.Serializable;
import java.util.Date;

/**
 * 流程记录的一步: 处理人, 处理结果 (1 提交, 2 同意, 3 驳回, 4 审批拒绝, 5 审批通过), 时间, 意见
 */
public class FlowProcessModel implements Serializable {
    private String handleUserName;
    private int handleStatus;
    private Date handleTime;
    private String content;

    public String getHandleUserName() {
        return handleUserName;
    }

    public int getHandleStatus() {
        return handleStatus;
    }

    public Date getHandleTime() {
        return handleTime;
    }

    public String getContent() {
        return content;
    }
}
