// Stand-in for Baidu OCR (see com.baidu.ocr.sdk.OCR): a failed recognition.
package com.baidu.ocr.sdk.exception;

public class OCRError extends Exception {
    public OCRError(String message) {
        super(message);
    }
}
