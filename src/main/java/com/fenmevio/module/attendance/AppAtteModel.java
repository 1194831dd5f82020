/*
 * Clock-in payload filled only through setters. The class never reads its fields back, so the
 * values leave the object only when it is serialized. The time, location parts and coordinates are
 * all strings, while orgId is a primitive int, so an unset organisation goes out as 0.
 */
package com.fenmevio.module.attendance;

/**
 * 打卡提交的内容 (以 JSON 发送): 登录名, 机构, 时间和定位
 */
public class AppAtteModel {
    private String userId;
    private int orgId;
    private String atteTime;
    private String province;
    private String city;
    private String district;
    private String street;
    private String adCode;
    /**
     * Coordinates are kept as text, so no rounding or number formatting happens here.
     */
    private String latitude;
    private String longitude;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setOrgId(int orgId) {
        this.orgId = orgId;
    }

    public void setAtteTime(String atteTime) {
        this.atteTime = atteTime;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
