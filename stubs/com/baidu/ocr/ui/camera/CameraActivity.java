// Stand-in for Baidu OCR's camera screen (com.baidu.ocr.ui.camera): a camera is a device and is not
// rebuilt. The app starts it only with a licence token, which the stand-in never gives (see
// com.baidu.ocr.sdk.OCR), so this screen is named but not reached.
package com.baidu.ocr.ui.camera;

import android.app.Activity;

public class CameraActivity extends Activity {
}
