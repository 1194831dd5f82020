/*
 * Mutable event object carrying only an int type code, which subscribers compare to decide what to
 * refresh.
 */
package com.fenmevio.module.material;

/**
 * EventBus 事件: type 1001 请假提交后刷新消息数量, 1006 登记保存后刷新登记列表
 */
public class EventModule {
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
