/*
 * Holds one truck delivery with its truck number and delivered volume, plus the technician's
 * confirmation fields. The confirmation fields have getters only, so this class cannot set them.
 */
package com.fenmevio.module;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 运料 (一车): 车号, 运送方量, 拌合员备注; 技术员确认后有 techStatus 1, 实收方量 realityNum,
 * resultStatus (0 接收, 1 不接收) 和确认意见 resultMessage
 */
public class MixCarryModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private int id;
    /**
     * Id of the mixing allocation this delivery belongs to. It has a setter but no getter, so it
     * cannot be read back through this class.
     */
    private int mixingId;
    private String truckNo;
    /**
     * BigDecimal keeps the volume exact in decimal, so summing several deliveries gains no binary
     * rounding error.
     */
    private BigDecimal carryNum;
    private String result;
    private String startTime;
    private String endTime;
    /**
     * The boxed types can stay null, which differs from 0. A resultStatus of 0 means accepted, so
     * only null means no decision yet.
     */
    private BigDecimal realityNum;
    private Integer resultStatus;
    private String resultMessage;
    private Integer techStatus;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMixingId(int mixingId) {
        this.mixingId = mixingId;
    }

    public String getTruckNo() {
        return truckNo;
    }

    public void setTruckNo(String truckNo) {
        this.truckNo = truckNo;
    }

    public BigDecimal getCarryNum() {
        return carryNum;
    }

    public void setCarryNum(BigDecimal carryNum) {
        this.carryNum = carryNum;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public BigDecimal getRealityNum() {
        return realityNum;
    }

    public Integer getResultStatus() {
        return resultStatus;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    public Integer getTechStatus() {
        return techStatus;
    }
}
