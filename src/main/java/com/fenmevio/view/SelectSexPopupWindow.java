/*
 * Shows a caller-supplied two-option view from popupwindow_sex in a full-width popup and sends
 * both options' clicks to one listener, which tells them apart by view id. The activity window is
 * dimmed as soon as the popup is constructed.
 */
package com.fenmevio.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.fenmevio.R;

/**
 * 底部弹出的二选一窗口 (popupwindow_sex), 两个选项的点击交给调用者; 弹出时背景变暗
 */
public class SelectSexPopupWindow extends PopupWindow {

    public SelectSexPopupWindow(Activity context, View contentView, View.OnClickListener listener) {
        super(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        contentView.findViewById(R.id.select_man).setOnClickListener(listener);
        contentView.findViewById(R.id.select_women).setOnClickListener(listener);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setOutsideTouchable(true);
        // The dim is applied here, before the popup is shown. Nothing in this class resets it, so
        // the caller calls backgroundAlpha with 1 when the popup closes.
        backgroundAlpha(context, 0.5f);
    }

    public void backgroundAlpha(Activity context, float alpha) {
        WindowManager.LayoutParams params = context.getWindow().getAttributes();
        // An alpha below 1 makes the whole activity window translucent; 0.5 makes it half
        // transparent.
        params.alpha = alpha;
        context.getWindow().setAttributes(params);
    }
}
