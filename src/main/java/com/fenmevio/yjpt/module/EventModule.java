/*
 * Mutable holder filled through its setters. Nothing here checks that type is 1 or 2, or that
 * position lies inside a list.
 */
package com.fenmevio.yjpt.module;

/**
 * 预警处理后发给预警列表的事件: type 1 (已处理列表, 带新的 dealFlag) 或 2 (未处理列表), position 为列表中的位置
 */
public class EventModule {
    private int type;
    private int position;
    private int dealFlag;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getDealFlag() {
        return dealFlag;
    }

    public void setDealFlag(int dealFlag) {
        this.dealFlag = dealFlag;
    }
}
