// Stand-in for Baidu OCR (see com.baidu.ocr.sdk.OCR): what an ID-card recognition is asked for.
// The recognition always refuses, so nothing reads the request and the setters keep nothing.
package com.baidu.ocr.sdk.model;

import java.io.File;

public class IDCardParams {
    public void setImageFile(File imageFile) {
    }

    public void setIdCardSide(String idCardSide) {
    }

    public void setDetectDirection(boolean detectDirection) {
    }

    public void setImageQuality(int imageQuality) {
    }
}
