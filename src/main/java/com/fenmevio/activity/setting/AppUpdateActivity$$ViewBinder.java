/*
 * Wires AppUpdateActivity's five bound fields to views found by id in the source, and clears them
 * again on unbind. bind looks up each view with findRequiredView, so a layout that lacks any of
 * these ids fails the bind instead of leaving a null field. castView then casts each view to the
 * field's declared type, and the quoted description only names the field in the library's error
 * message.
 */
package com.fenmevio.activity.setting;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenmevio.R;
import com.fenmevio.view.TitleBar;

public class AppUpdateActivity$$ViewBinder<T extends AppUpdateActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
        target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
        view = finder.findRequiredView(source, R.id.progress, "field 'mProgress'");
        target.mProgress = finder.castView(view, R.id.progress, "field 'mProgress'");
        view = finder.findRequiredView(source, R.id.locVersion, "field 'mTvLocVersion'");
        target.mTvLocVersion = finder.castView(view, R.id.locVersion, "field 'mTvLocVersion'");
        view = finder.findRequiredView(source, R.id.webVersion, "field 'mTvWebVersion'");
        target.mTvWebVersion = finder.castView(view, R.id.webVersion, "field 'mTvWebVersion'");
        view = finder.findRequiredView(source, R.id.versionInfo, "field 'mTvVersionInfo'");
        target.mTvVersionInfo = finder.castView(view, R.id.versionInfo, "field 'mTvVersionInfo'");
    }

    /**
     * Nulls exactly the fields bind assigned, so the activity stops holding views once its layout
     * is gone.
     */
    @Override
    public void unbind(T target) {
        target.mTitleBar = null;
        target.mProgress = null;
        target.mTvLocVersion = null;
        target.mTvWebVersion = null;
        target.mTvVersionInfo = null;
    }
}
