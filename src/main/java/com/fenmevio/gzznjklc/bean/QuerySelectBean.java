/*
 * Holds one monitoring query result. It has primitive doubles for the average, difference,
 * cumulative and speed readings, a monitortime string and a separate monitortimeStr, and boxed
 * Integer ids for location, type, user and organisation. It also has boxed Double diffDate and
 * countDate, trend and organisation name strings, and a float regressionValue. It implements
 * Serializable so it can be passed through Java serialization. QuerySelectAdapter reads only the
 * four readings and monitortime.
 */
package com.fenmevio.gzznjklc.bean;

import java.io.Serializable;

public class QuerySelectBean implements Serializable {

    /**
     * avgvalue : 0.0102
     * diffvalue : 0.0004
     * countvalue : -0.0304
     * speedvalue : 0.0000
     */

    private double avgvalue;
    private double diffvalue;
    private double countvalue;
    private double speedvalue;
    private String monitortime;
    private String monitortimeStr;

    public Integer getId() {
        // id and the other Integer fields may be null, and unboxing a null result into an int
        // throws NullPointerException.
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getTunnelid() {
        return tunnelid;
    }

    public void setTunnelid(Integer tunnelid) {
        this.tunnelid = tunnelid;
    }

    public Integer getWorkfaceid() {
        return workfaceid;
    }

    public void setWorkfaceid(Integer workfaceid) {
        this.workfaceid = workfaceid;
    }

    public Integer getSectionid() {
        return sectionid;
    }

    public void setSectionid(Integer sectionid) {
        this.sectionid = sectionid;
    }

    public Integer getPointid() {
        return pointid;
    }

    public void setPointid(Integer pointid) {
        this.pointid = pointid;
    }

    public Integer getTypeId() {
        return typeId;
    }

    public void setTypeId(Integer typeId) {
        this.typeId = typeId;
    }

    private Integer id;
    private Integer tunnelid;
    private Integer workfaceid;
    private Integer sectionid;
    private Integer pointid;
    private Integer typeId;

    public Double getDiffDate() {
        return diffDate;
    }

    public void setDiffDate(Double diffDate) {
        this.diffDate = diffDate;
    }

    public Double getCountDate() {
        return countDate;
    }

    public void setCountDate(Double countDate) {
        this.countDate = countDate;
    }

    /**
     * diffDate and countDate are stored separately from diffvalue and countvalue, and no method
     * here keeps them in step.
     */
    private Double diffDate;
    private Double countDate;

    public Integer getUserid() {
        return userid;
    }

    public void setUserid(Integer userid) {
        this.userid = userid;
    }

    private Integer userid;
    private Integer orgId;
    private String trend;
    private String orgName;
    /**
     * regressionValue is a float, unlike the double readings, so it keeps only about seven
     * significant digits.
     */
    private float regressionValue;
    public double getAvgvalue() {
        return avgvalue;
    }

    public void setAvgvalue(double avgvalue) {
        this.avgvalue = avgvalue;
    }

    public double getDiffvalue() {
        return diffvalue;
    }

    public void setDiffvalue(double diffvalue) {
        this.diffvalue = diffvalue;
    }

    public double getCountvalue() {
        return countvalue;
    }

    public void setCountvalue(double countvalue) {
        this.countvalue = countvalue;
    }

    public double getSpeedvalue() {
        return speedvalue;
    }

    public void setSpeedvalue(double speedvalue) {
        this.speedvalue = speedvalue;
    }

    /**
     * A float argument selects this overload and is widened to double, so 0.1f is stored as
     * 0.10000000149011612; a double argument such as 0.1 selects the overload above.
     */
    public void setSpeedvalue(float speedvalue) {
        this.speedvalue = speedvalue;
    }

    /**
     * monitortime is a String here, whereas UpLoadBean keeps monitortime as a long.
     */
    public String getMonitortime() {
        return monitortime;
    }

    public void setMonitortime(String monitortime) {
        this.monitortime = monitortime;
    }

    public String getMonitortimeStr() {
        return monitortimeStr;
    }

    public void setMonitortimeStr(String monitortimeStr) {
        this.monitortimeStr = monitortimeStr;
    }

    public Integer getOrgId() {
        return orgId;
    }

    public void setOrgId(Integer orgId) {
        this.orgId = orgId;
    }

    public String getTrend() {
        return trend;
    }

    public void setTrend(String trend) {
        this.trend = trend;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public float getRegressionValue() {
        return regressionValue;
    }

    public void setRegressionValue(float regressionValue) {
        this.regressionValue = regressionValue;
    }
}
