/*
 * Holds a message string, two int send counts and a boolean flag, each with plain accessors; the
 * counts start at 0 and the flag at false.
 */
package com.fenmevio.yjpt.module;

public class MsgNumModule {
    private String msg;
    private int jklcSendNum;
    private int mixSendNum;
    private boolean flag;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getJklcSendNum() {
        return jklcSendNum;
    }

    public void setJklcSendNum(int jklcSendNum) {

        this.jklcSendNum = jklcSendNum;
    }

    /**
     * Named isFlag rather than getFlag, the JavaBeans form for a boolean, so bean tools see a
     * property called flag.
     */
    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public int getMixSendNum() {
        return mixSendNum;
    }

    public void setMixSendNum(int mixSendNum) {
        this.mixSendNum = mixSendNum;
    }

}
