/*
 * Shows the same dialog_custom layout as CustomDialog but is set up through setters on the dialog
 * itself. Each button setter sets the button's text and wraps the caller's listener. A click
 * dismisses the dialog before that listener runs.
 */
package com.fenmevio.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fenmevio.R;

/**
 * 与 CustomDialog 同样的确认框; 两个按钮都会关闭对话框
 */
public class IOSDialog extends Dialog {

    public interface onYesOnclickListener {
        void onYesClick();
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }

    public IOSDialog(Context context) {
        super(context, R.style.customDialog);
        setContentView(R.layout.dialog_custom);
    }

    /**
     * Writes into the layout's title view, not the window title that Dialog.setTitle sets.
     */
    public void setTitle(String title) {
        ((TextView) findViewById(R.id.dialog_title)).setText(title);
    }

    public void setMessage(String message) {
        ((TextView) findViewById(R.id.dialog_message)).setText(message);
    }

    public void setYesOnclickListener(String text, final onYesOnclickListener listener) {
        bind(R.id.dialog_positive, text, new Runnable() {
            @Override
            public void run() {
                // With a null listener the button still closes the dialog and does nothing else.
                if (listener != null) {
                    listener.onYesClick();
                }
            }
        });
    }

    public void setNoOnclickListener(String text, final onNoOnclickListener listener) {
        bind(R.id.dialog_negative, text, new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onNoClick();
                }
            }
        });
    }

    private void bind(int id, String text, final Runnable action) {
        Button button = (Button) findViewById(id);
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed first, so a listener that opens another dialog or screen does so while
                // this one is already closing.
                dismiss();
                action.run();
            }
        });
    }
}
