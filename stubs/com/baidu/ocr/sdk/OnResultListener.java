// Stand-in for Baidu OCR (see com.baidu.ocr.sdk.OCR): the callback of a recognition.
package com.baidu.ocr.sdk;

import com.baidu.ocr.sdk.exception.OCRError;

public interface OnResultListener<T> {
    void onResult(T result);

    void onError(OCRError error);
}
