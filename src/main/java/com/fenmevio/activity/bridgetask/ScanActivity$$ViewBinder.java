/*
 * Binds the title bar and the torch image of a ScanActivity. A tap on the torch image calls the
 * target's parameterless onClick through a debouncing listener. unbind clears both fields but
 * leaves the listener in place.
 */
package com.fenmevio.activity.bridgetask;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenmevio.R;
import com.fenmevio.view.TitleBar;

public class ScanActivity$$ViewBinder<T extends ScanActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
        target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
        // The torch image is both stored and clickable, so the description names the field and the
        // method.
        view = finder.findRequiredView(source, R.id.light, "field 'mLightImage' and method 'onClick'");
        target.mLightImage = finder.castView(view, R.id.light, "field 'mLightImage'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick();
                    }
                });
    }

    @Override
    public void unbind(T target) {
        target.mTitleBar = null;
        target.mLightImage = null;
    }
}
