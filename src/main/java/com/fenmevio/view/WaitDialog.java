/*
 * Builds a dialog from dialog_wait that a tap outside cannot dismiss, and lets the caller change
 * its single line of text after it is built.
 */
package com.fenmevio.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.fenmevio.R;

/**
 * 等待对话框: 转圈加一行提示文字
 */
public class WaitDialog extends Dialog {
    private final TextView mWaitText;

    public WaitDialog(Context context, int theme) {
        super(context, theme);
        // The layout must be set before findViewById, or mWaitText would be looked up in an empty
        // window.
        setContentView(R.layout.dialog_wait);
        setCanceledOnTouchOutside(false);
        mWaitText = (TextView) findViewById(R.id.wait_text);
    }

    public void setWaitText(String text) {
        mWaitText.setText(text);
    }
}
