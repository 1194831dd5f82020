/*
 * Holds one measurement record. It links named and numbered location fields (SD, DM, CD, GZM, plus
 * DepartID) with a list of test values, their stored average and difference, cumulative and speed
 * values, upload and status flags, and a type id. It has no behaviour beyond getters and setters,
 * so every value, including avgValue and diffValue, is whatever a caller last set; nothing here
 * derives them from testValue. Its fields and accessor names match HeardDown one for one.
 */
package com.fenmevio.gzznjklc.bean;

import java.util.List;

public class GroundDown {

    /**
     * ID : 12
     * SDName : 测试煤矿111
     * DMName : 区域55
     * CDName : 检测点4
     * GZMName : 工作面3
     * SDID : 1
     * DMID : 2
     * CDID : 4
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
     * Unlike the numeric ids, DepartID is a String, and it stays null until set.
     */
    private String DepartID;
    private long time;
    /**
     * isupload and isScarp are int flags that read 0 until set; isSelect and isShow are booleans
     * that read false until set.
     */
    private int isupload;
    private int isScarp;
    private boolean isSelect;
    private boolean isShow;
    /**
     * countValue and speedValue default to 0.0 and are independent of testValue and avgValue.
     */
    private double countValue;
    private double speedValue;
    private int typeId;
    /**
     * TestValue : 3.0
     */

    private List<Double> testValue;
    private double avgValue;
    private double diffValue;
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

    public int getGZMID() {
        return GZMID;
    }

    public void setGZMID(int GZMID) {
        this.GZMID = GZMID;
    }

    public String getDepartID() {
        return DepartID;
    }

    /**
     * The parameter differs only in case from the field, so the plain assignment still targets the
     * field.
     */
    public void setDepartID(String departID) {
        DepartID = departID;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getIsupload() {
        return isupload;
    }

    public void setIsupload(int isupload) {
        this.isupload = isupload;
    }

    public int getIsScarp() {
        return isScarp;
    }

    public void setIsScarp(int isScarp) {
        this.isScarp = isScarp;
    }


    /**
     * These accessors follow the is/set pattern, so the bean property is named select rather than
     * isSelect.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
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

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }
}
