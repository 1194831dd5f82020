// Stand-in for Baidu OCR (see com.baidu.ocr.sdk.OCR): the fields read from an ID card.
package com.baidu.ocr.sdk.model;

public class IDCardResult {
    private String imageStatus;
    private String address;
    private String idNumber;
    private String name;
    private String gender;
    private String birthday;

    public String getImageStatus() {
        return imageStatus;
    }

    public String getAddress() {
        return address;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getName() {
        return name;
    }

    public String getGender() {
        return gender;
    }

    public String getBirthday() {
        return birthday;
    }
}
