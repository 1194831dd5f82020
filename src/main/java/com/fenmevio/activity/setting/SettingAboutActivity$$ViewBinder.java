/*
 * Assigns SettingAboutActivity's title bar and about text view by id, failing if either view is
 * absent, and nulls both fields on unbind. No listeners are attached, so unbind has nothing else
 * to release.
 */
package com.fenmevio.activity.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenmevio.R;
import com.fenmevio.view.TitleBar;

public class SettingAboutActivity$$ViewBinder<T extends SettingAboutActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
        target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
        view = finder.findRequiredView(source, R.id.about, "field 'mTvAbout'");
        target.mTvAbout = finder.castView(view, R.id.about, "field 'mTvAbout'");
    }

    @Override
    public void unbind(T target) {
        target.mTitleBar = null;
        target.mTvAbout = null;
    }
}
