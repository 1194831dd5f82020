/*
 * Binds the views of a BridgeTaskEditActivity to its fields and handlers. bind looks up each view
 * by id in source, casts it to the field's type and stores it on the target. It then installs
 * listeners: clicks go to target.onClick, and photo grid item clicks go to target.onItemClick with
 * only the position. Because every lookup is required, bind needs the layout set first and fails
 * if an id is absent. unbind nulls the same nine fields but leaves the listeners on the views.
 */
package com.fenmevio.activity.bridgetask;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenmevio.R;
import com.fenmevio.view.MyGridView;
import com.fenmevio.view.TitleBar;

public class BridgeTaskEditActivity$$ViewBinder<T extends BridgeTaskEditActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted description names the field or method the view serves; findRequiredView and
        // castView put it in the error they raise when the view is missing or has the wrong type.
        view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
        target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
        view = finder.findRequiredView(source, R.id.bridge_task_edit_complete_time, "field 'mCompleteDateTv'");
        target.mCompleteDateTv = finder.castView(view, R.id.bridge_task_edit_complete_time, "field 'mCompleteDateTv'");
        view = finder.findRequiredView(source, R.id.bridge_task_edit_check_time, "field 'mCheckDateTv'");
        target.mCheckDateTv = finder.castView(view, R.id.bridge_task_edit_check_time, "field 'mCheckDateTv'");
        view = finder.findRequiredView(source, R.id.bridge_task_project_name_title, "field 'mTitleTv'");
        target.mTitleTv = finder.castView(view, R.id.bridge_task_project_name_title, "field 'mTitleTv'");
        view = finder.findRequiredView(source, R.id.bridge_task_project_name, "field 'mTitleNameTv'");
        target.mTitleNameTv = finder.castView(view, R.id.bridge_task_project_name, "field 'mTitleNameTv'");
        view = finder.findRequiredView(source, R.id.bridge_task_edit_manager, "field 'mManagerTv'");
        target.mManagerTv = finder.castView(view, R.id.bridge_task_edit_manager, "field 'mManagerTv'");
        // The checker row is both stored as a field and made clickable, so the string names both
        // uses. DebouncingOnClickListener filters rapid repeat taps before they reach
        // target.onClick.
        view = finder.findRequiredView(source, R.id.checkPersonBtn, "field 'mCheckPersonBtn' and method 'onClick'");
        target.mCheckPersonBtn = finder.castView(view, R.id.checkPersonBtn, "field 'mCheckPersonBtn'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.bridge_task_edit_check_per, "field 'mCheckPersonTv'");
        target.mCheckPersonTv = finder.castView(view, R.id.bridge_task_edit_check_per, "field 'mCheckPersonTv'");
        // Of the four listener arguments, only the position p2 is forwarded; the parent view, item
        // view and row id are dropped.
        view = finder.findRequiredView(source, R.id.photo_gridView, "field 'mGridView' and method 'onItemClick'");
        target.mGridView = finder.castView(view, R.id.photo_gridView, "field 'mGridView'");
        ((AdapterView<?>) view).setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(
                            AdapterView<?> p0, View p1, int p2, long p3
                    ) {
                        target.onItemClick(p2);
                    }
                });
        // The two date rows are bound only for clicks and never stored on the target, so unbind
        // has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.bridge_task_edit_complete_time_view, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.bridge_task_edit_check_time_view, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
    }

    /**
     * Clears each stored view reference so the target stops pointing at views from the layout it
     * was bound to.
     */
    @Override
    public void unbind(T target) {
        target.mTitleBar = null;
        target.mCompleteDateTv = null;
        target.mCheckDateTv = null;
        target.mTitleTv = null;
        target.mTitleNameTv = null;
        target.mManagerTv = null;
        target.mCheckPersonBtn = null;
        target.mCheckPersonTv = null;
        target.mGridView = null;
    }
}
