/*
 * Writes debug messages to both standard error and logcat under one tag while DEBUG is true. Long
 * toasts go through one shared Toast whose text is replaced, so rapid calls update a single toast.
 */
package com.fenmevio.gzznjklc.utils;

import android.util.Log;
import android.widget.Toast;

import com.fenmevio.MyApplication;

public class LogUtils {

    public static final boolean DEBUG = true;

    public static final String TAG = "----->>>>>";

    private static Toast toast;

    public static void debug(String msg) {
        if (DEBUG) {
            System.err.println(TAG + msg);
            Log.d(TAG, msg);
        }
    }

    public static void showToast(String content) {
        if (toast == null) {
            toast = Toast.makeText(MyApplication.getContext(), content, Toast.LENGTH_LONG);
        } else {
            toast.setText(content);
        }
        toast.show();
    }
}
