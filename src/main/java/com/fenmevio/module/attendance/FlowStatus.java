/*
 * Maps each approval status to a display text and a distinct integer from -1 to 5; lookups by
 * integer go through a map that is built fresh on each call.
 */
package com.fenmevio.module.attendance;

import java.util.HashMap;
import java.util.Map;

/**
 * 流程状态
 */

public enum FlowStatus {
    SAVE("未发起", -1),//保存
    RECALL("撤回", 0),//撤回
    SUBMIT("待审批", 1),//提交
    AGREE("审批中", 2),//同意
    REJECT("驳回", 3),//驳回
    REFUSE("审批拒绝", 4),//拒绝
    PASS("审批通过",5);//通过
    private String text;
    private Integer value;

    private FlowStatus(String text, Integer value) {
        this.text = text;
        this.value = value;
    }

    public static Map<Integer, FlowStatus> getFlowStatusMap() {
        Map<Integer, FlowStatus> map = new HashMap<Integer, FlowStatus>();
        for (FlowStatus flowStatus : FlowStatus.values()) {
            map.put(flowStatus.getValue(), flowStatus);
        }
        return map;
    }

    /**
     * Returns null for any value that has no constant, such as 6 or null, while 3 gives REJECT.
     */
    public static FlowStatus getFlowStatus(Integer value) {
        return getFlowStatusMap().get(value);
    }

    public String getText() {
        return text;
    }

    public Integer getValue() {
        return value;
    }
}
