/*
 * Bundles the values for one upload: boxed Integer location, type and user ids, a double avgvalue
 * and a long monitortime. The only constructor takes all nine values in declaration order, so
 * creating one needs every value at once.
 */
package com.fenmevio.gzznjklc.bean;

public class UpLoadBean {
        private Integer id;
        private Integer tunnelid;
        private Integer workfaceid;
        private Integer sectionid;
        private Integer pointid;
        /**
         * typeId can be set only through the constructor; the class has no getter or setter for
         * it.
         */
        private Integer typeId;
        private double avgvalue;
        /**
         * monitortime is a long here, unlike QuerySelectBean, which keeps it as a String.
         */
        private long monitortime;
        private Integer userid;

    /**
     * The Integer parameters accept null and store it as is. avgvalue and monitortime are
     * primitives, so passing a null boxed value for them throws NullPointerException on unboxing.
     */
    public UpLoadBean(Integer id, Integer tunnelid, Integer workfaceid, Integer sectionid, Integer pointid, Integer typeId, double avgvalue, long monitortime, Integer userid) {
        this.id = id;
        this.tunnelid = tunnelid;
        this.workfaceid = workfaceid;
        this.sectionid = sectionid;
        this.pointid = pointid;
        this.typeId = typeId;
        this.avgvalue = avgvalue;
        this.monitortime = monitortime;
        this.userid = userid;
    }

    public Integer getId() {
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


    public double getAvgvalue() {
        return avgvalue;
    }

    public void setAvgvalue(double avgvalue) {
        this.avgvalue = avgvalue;
    }



    public long getMonitortime() {
        return monitortime;
    }

    public void setMonitortime(long monitortime) {
        this.monitortime = monitortime;
    }

    public Integer getUserid() {
        return userid;
    }

    public void setUserid(Integer userid) {
        this.userid = userid;
    }
}
