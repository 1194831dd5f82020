/*
 * Holds the same kind of record as GroundDown and HeardDown. That covers location names and ids, a
 * DepartID string, time, a test value list with stored average and difference, cumulative and
 * speed values, and a type id. It has no isShow field and spells its upload flag isupLoad. Code
 * shared across the three classes must therefore call getIsupLoad and setIsupLoad here instead of
 * getIsupload and setIsupload, and has no visibility flag to read. Every method reads or writes a
 * single field.
 */
package com.fenmevio.gzznjklc.bean;

import java.util.List;

public class Surrounding {

    /**
     * ID : 5
     * SDName : 测试煤矿111
     * DMName : 区域55
     * CDName : 检测点2
     * GZMName : 工作面3
     * SDID : 1
     * DMID : 2
     * CDID : 5
     * GZMID : 3
     * DepartID : 4
     */

    private int ID;
    private String SDName;
    private String DMName;
    private String CDName;
    private String GZMName;
    private int SDID;
    private int DMID;
    private int CDID;
    private int GZMID;
    /**
     * DepartID is a String, while every other id here is an int.
     */
    private String DepartID;
    private long time;

    /**
     * isupLoad and isScarp are ints that read 0 until set; isSelect reads false until set.
     */
    private int isupLoad;
    private int isScarp;
    private boolean isSelect;

    private double countValue;
    private double speedValue;
    private int typeId;

    /**
     * TestValue : 3.0
     */

    private List<Double> testValue;
    private double avgValue;
    private double diffValue;
    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getSDName() {
        return SDName;
    }

    public void setSDName(String SDName) {
        this.SDName = SDName;
    }

    public String getDMName() {
        return DMName;
    }

    public void setDMName(String DMName) {
        this.DMName = DMName;
    }

    public String getCDName() {
        return CDName;
    }

    public void setCDName(String CDName) {
        this.CDName = CDName;
    }


    public int getGZMID() {
        return GZMID;
    }

    public void setGZMID(int GZMID) {
        this.GZMID = GZMID;
    }

    public List<Double> getTestValue() {
        return testValue;
    }

    public void setTestValue(List<Double> testValue) {
        this.testValue = testValue;
    }

    public double getAvgValue() {
        return avgValue;
    }

    public void setAvgValue(double avgValue) {
        this.avgValue = avgValue;
    }

    public double getDiffValue() {
        return diffValue;
    }

    public void setDiffValue(double diffValue) {
        this.diffValue = diffValue;
    }

    public String getDepartID() {
        return DepartID;
    }

    /**
     * The parameter name differs from DepartID only in case, so the bare assignment reaches the
     * field.
     */
    public void setDepartID(String departID) {
        DepartID = departID;
    }

    public String getGZMName() {
        return GZMName;
    }

    public void setGZMName(String GZMName) {
        this.GZMName = GZMName;
    }

    public int getSDID() {
        return SDID;
    }

    public void setSDID(int SDID) {
        this.SDID = SDID;
    }

    public int getDMID() {
        return DMID;
    }

    public void setDMID(int DMID) {
        this.DMID = DMID;
    }

    public int getCDID() {
        return CDID;
    }

    public void setCDID(int CDID) {
        this.CDID = CDID;
    }


    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getIsupLoad() {
        return isupLoad;
    }

    public void setIsupLoad(int isupLoad) {
        this.isupLoad = isupLoad;
    }

    public int getIsScarp() {
        return isScarp;
    }

    public void setIsScarp(int isScarp) {
        this.isScarp = isScarp;
    }


    public boolean isSelect() {
        return isSelect;
    }

    /**
     * With isSelect and setSelect, the bean property is named select.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public double getCountValue() {
        return countValue;
    }

    public void setCountValue(double countValue) {
        this.countValue = countValue;
    }

    public double getSpeedValue() {
        return speedValue;
    }

    public void setSpeedValue(double speedValue) {
        this.speedValue = speedValue;
    }

    /**
     * typeId is a primitive int and reads 0 when never set.
     */
    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }




}
