/*
 * Reads the device ID from the telephony service through the application context, returning ""
 * when the platform reports none.
 */
package com.fenmevio.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.fenmevio.MyApplication;

public class PhoneInfoUtils {
    private TelephonyManager telephoneManage;
    private String IMSI;
    private Context Ctx;

    public PhoneInfoUtils(Context context){
        this.Ctx = context;
    }
    public static String getPhoneInfo() {
        TelephonyManager tm = (TelephonyManager) MyApplication
                .getContext().getSystemService(Context.TELEPHONY_SERVICE);
        // getDeviceId requires the phone-state permission, and without it the platform throws
        // SecurityException.
        String deviceId = tm.getDeviceId();
        return deviceId == null ? "" : deviceId.toString();
    }
}
