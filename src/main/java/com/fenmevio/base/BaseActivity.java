/*
 * Base activity that makes the status bar translucent where supported. It keeps each activity
 * registered with AppManager from onCreate until onDestroy. The init hooks are empty, for
 * subclasses to override and call themselves.
 */
package com.fenmevio.base;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.fenmevio.utils.AppManager;

/**
 * 所有界面的基类: 沉浸式状态栏, 加入 AppManager 的界面栈;
 * initTitleBar / initView / initData 由子类在 setContentView 之后自己调用.
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * True once the translucent status flag has been added, which happens on KitKat and later. It
     * stays false before onCreate and on older versions.
     */
    protected boolean isImmersive;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            isImmersive = true;
        }
        // Registered after the window setup, so every live subclass instance is tracked by
        // AppManager.
        AppManager.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        // Removed before super.onDestroy, mirroring the registration after super.onCreate.
        AppManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    protected void initTitleBar() {
    }

    protected void initView() {
    }

    protected void initData() {
    }

    public void hideKeyBoard() {
        View focus = getCurrentFocus();
        // With no focused view there is no window token to pass, so the keyboard is left as it is.
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
