/*
 * Builds a confirm dialog on the dialog_custom layout from a title, a message and up to two
 * buttons collected by Builder. create fills the layout's views and binds each button; a button
 * with no text is hidden. A click only forwards to the caller's listener with the dialog and its
 * button constant, so the listener is what dismisses the dialog.
 */
package com.fenmevio.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fenmevio.R;

/**
 * 确认对话框: 标题, 内容, 取消和确定两个按钮; 按钮的监听自己关闭对话框
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        // The content view is set here so findViewById in create can reach the layout's views.
        super(context, R.style.customDialog);
        setContentView(R.layout.dialog_custom);
    }

    /**
     * Collects the dialog's texts and listeners. Nothing is shown until create is called, and each
     * create call builds a new dialog.
     */
    public static class Builder {
        private final Context context;
        private String title;
        private String message;
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(int title) {
            // Resolved through the context right away, so the title accepts only a string resource
            // id.
            this.title = context.getString(title);
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(int text, DialogInterface.OnClickListener listener) {
            return setPositiveButton(context.getString(text), listener);
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(int text, DialogInterface.OnClickListener listener) {
            return setNegativeButton(context.getString(text), listener);
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public CustomDialog create() {
            final CustomDialog dialog = new CustomDialog(context);
            ((TextView) dialog.findViewById(R.id.dialog_title)).setText(title);
            ((TextView) dialog.findViewById(R.id.dialog_message)).setText(message);
            // Passes BUTTON_POSITIVE or BUTTON_NEGATIVE, so one listener shared by both buttons
            // can tell them apart.
            bind(dialog, (Button) dialog.findViewById(R.id.dialog_positive), positiveText, positiveListener, DialogInterface.BUTTON_POSITIVE);
            bind(dialog, (Button) dialog.findViewById(R.id.dialog_negative), negativeText, negativeListener, DialogInterface.BUTTON_NEGATIVE);
            return dialog;
        }

        private void bind(final Dialog dialog, Button button, String text, final DialogInterface.OnClickListener listener, final int which) {
            // A button whose setter was never called keeps null text and is set to GONE, so it
            // takes no space in the layout.
            if (text == null) {
                button.setVisibility(View.GONE);
                return;
            }
            button.setText(text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A button may have text but a null listener; clicking it then does nothing.
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    }
                }
            });
        }
    }
}
