/*
 * Records one supervisor's check of a beam: which beam, who checked it, and three pass/fail
 * results. Each result is a String code. The getters and setters do no checking, so any string,
 * including null, can be stored in the result fields.
 */
package com.fenmevio.module;

import java.io.Serializable;

/**
 * 梁片生产检查
 */
public class BeamCheckModel implements Serializable {
    //主键
    private Integer id;
    //梁片id
    private Integer beamId;
    //监理人员id
    private Integer checkUserId;
    //砼强度：1--合格    2--不合格
    private String strength;
    //毛孔：1--合格    2--不合格
    private String maskant;
    //结构尺寸：1--合格    2--不合格
    private String structureSize;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getBeamId() {
        return beamId;
    }

    public void setBeamId(Integer beamId) {
        this.beamId = beamId;
    }

    public Integer getCheckUserId() {
        return checkUserId;
    }

    public void setCheckUserId(Integer checkUserId) {
        this.checkUserId = checkUserId;
    }

    public String getStrength() {
        return strength;
    }

    /**
     * Stored as given; because the codes are strings, compare them with equals("1") and not with a
     * number or with ==.
     */
    public void setStrength(String strength) {
        this.strength = strength;
    }

    public String getMaskant() {
        return maskant;
    }

    public void setMaskant(String maskant) {
        this.maskant = maskant;
    }

    public String getStructureSize() {
        return structureSize;
    }

    public void setStructureSize(String structureSize) {
        this.structureSize = structureSize;
    }
}
