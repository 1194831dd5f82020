/*
 * Binds the progress screen's title bar, list view and three spinners by id onto the activity's
 * fields and clears them in unbind; no click handlers are attached.
 */
package com.fenmevio.activity.progress;

import android.view.View;

import butterknife.ButterKnife;

import com.fenmevio.R;

public class ProgressActivity$$ViewBinder<T extends com.fenmevio.activity.progress.ProgressActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * Each lookup fails with the quoted description if its id is missing, leaving the later fields
     * unset.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
        target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
        view = finder.findRequiredView(source, R.id.progress_listView, "field 'mListView'");
        target.mListView = finder.castView(view, R.id.progress_listView, "field 'mListView'");
        view = finder.findRequiredView(source, R.id.sp_org, "field 'mSpinnerOrg'");
        target.mSpinnerOrg = finder.castView(view, R.id.sp_org, "field 'mSpinnerOrg'");
        view = finder.findRequiredView(source, R.id.sp_dept, "field 'mSpinnerDept'");
        target.mSpinnerDept = finder.castView(view, R.id.sp_dept, "field 'mSpinnerDept'");
        view = finder.findRequiredView(source, R.id.sp_bridge, "field 'mSpinnerBridge'");
        target.mSpinnerBridge = finder.castView(view, R.id.sp_bridge, "field 'mSpinnerBridge'");
    }

    /**
     * Nulls the same five fields that bind set.
     */
    @Override
    public void unbind(T target) {
        target.mTitleBar = null;
        target.mListView = null;
        target.mSpinnerOrg = null;
        target.mSpinnerDept = null;
        target.mSpinnerBridge = null;

    }
}
