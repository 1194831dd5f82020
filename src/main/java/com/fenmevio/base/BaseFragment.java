/*
 * Base fragment with empty init hooks for subclasses. Its isImmersive flag is true on KitKat and
 * later, matching the version check in BaseActivity.
 */
package com.fenmevio.base;

import android.os.Build;
import android.support.v4.app.Fragment;

/**
 * 所有 Fragment 的基类; initTitleBar / initView / initData 由子类自己调用.
 */
public class BaseFragment extends Fragment {
    protected boolean isImmersive = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;

    protected void initTitleBar() {
    }

    protected void initView() {
    }

    protected void initData() {
    }
}
