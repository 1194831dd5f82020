/*
 * Shows a two-button confirmation dialog, either a platform AlertDialog or the app's IOSDialog. OK
 * ("确定") goes to the caller's listener and Cancel ("取消") gets no listener.
 */
package com.fenmevio.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.fenmevio.view.IOSDialog;

public class AlertUtils {
    public static void showDialog(Context mContext,String title,String msg,DialogInterface.OnClickListener yesListener)  {
        // With a null negative listener, the AlertDialog just dismisses itself when Cancel is
        // pressed.
        new AlertDialog.Builder(mContext).setTitle(title).setMessage(msg).setNegativeButton("取消", null)
                .setPositiveButton("确定", yesListener).show();
    }
    public static void showIosDialog(Context mContext, String title, String msg, IOSDialog.onYesOnclickListener yesListener)  {
        final IOSDialog myDialog = new IOSDialog(mContext);
        myDialog.setTitle(title);
        myDialog.setMessage(msg);
        myDialog.setYesOnclickListener("确定", yesListener);
        myDialog.setNoOnclickListener("取消", null);
        myDialog.show();
    }
}
