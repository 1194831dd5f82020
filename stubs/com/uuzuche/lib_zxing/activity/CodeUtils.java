// Stand-in for the QR scanning library (com.uuzuche.lib_zxing): only the members this app calls.
// A camera is a device and is not rebuilt; see CaptureFragment for what stands in for its frames.
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.os.Bundle;

public class CodeUtils {
    static final String LAYOUT_ID = "layout_id";

    /** Receives what the scanner read. */
    public interface AnalyzeCallback {
        void onAnalyzeSuccess(Bitmap mBitmap, String result);

        void onAnalyzeFailed();
    }

    /** The scanner shows this layout (the app's own capture screen). */
    public static void setFragmentArgs(CaptureFragment fragment, int layoutId) {
        Bundle args = new Bundle();
        args.putInt(LAYOUT_ID, layoutId);
        fragment.setArguments(args);
    }

    /** Turns the torch on or off; with no camera there is no torch to switch. */
    public static void isLightEnable(boolean enable) {
    }
}
