package com.fenmevio.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.fenmevio.R;

public class ToastUtils {
    private static Toast toast = null;
    private static TextView textView = null;
    public static void showToast(Context context, String text){
        // The view and toast are built once, from the application context. Later calls reuse them
        // and only replace the text.
        if (toast == null){
            Context appContext = context.getApplicationContext();
            View toastView = LayoutInflater.from(appContext).inflate(R.layout.toast_bg, null);
            textView = (TextView) toastView.findViewById(R.id.toast_tv);
            toast = new Toast(appContext);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(toastView);
        }
        textView.setText(text);
        toast.show();
    }

}
