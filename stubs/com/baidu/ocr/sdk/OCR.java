// Stand-in for Baidu OCR (com.baidu.ocr.sdk): a recognition service behind a licence, not rebuilt.
// Only the members this app calls. The licence always refuses: getLicense() gives null, and a
// recognition is answered with an error.
package com.baidu.ocr.sdk;

import android.content.Context;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;

public class OCR {
    /** The service holds no state, so each call may give a new one. */
    public static OCR getInstance(Context context) {
        return new OCR();
    }

    /** The licence token; the stand-in has none. */
    public String getLicense() {
        return null;
    }

    public void recognizeIDCard(IDCardParams params, OnResultListener<IDCardResult> listener) {
        listener.onError(new OCRError("文字识别未获得许可"));
    }
}
