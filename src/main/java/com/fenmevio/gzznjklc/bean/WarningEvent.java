/*
 * Holds a string Type and an int sdId; until set, Type is null and sdId is 0.
 */
package com.fenmevio.gzznjklc.bean;

public class WarningEvent {

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    private String Type;
    private int sdId;

    public int getSdId() {
        return sdId;
    }

    public void setSdId(int sdId) {
        this.sdId = sdId;
    }
}
