/*
 * Wires an AddCheckOrderActivity's views and click handlers after its layout is inflated, and
 * clears the stored view references again on unbind. bind looks up each id through the Finder,
 * casts the view to its field's type and stores it on the target. Ids that take clicks also get a
 * listener that forwards to the target. unbind nulls the same thirteen fields that bind sets. The
 * four layout_* ids get listeners but no field, so unbind has nothing of theirs to clear.
 */
package com.fenmevio.activity.quality;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenmevio.R;
import com.fenmevio.view.MyGridView;
import com.fenmevio.view.TitleBar;

/**
 * Typed on T so the same binder serves subclasses of the activity. Every lookup uses
 * findRequiredView, so a layout lacking any of these ids makes bind fail instead of leaving a
 * field null.
 */
public class AddCheckOrderActivity$$ViewBinder<T extends AddCheckOrderActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
        target.mTitleBar = (TitleBar) finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
        // The description names both the field and the method because this one view feeds both;
        // the text is used only in the failure message.
        view = finder.findRequiredView(source, R.id.add_newcheck_gridView, "field 'mGridView' and method 'onItemClick'");
        target.mGridView = (MyGridView) finder.castView(view, R.id.add_newcheck_gridView, "field 'mGridView'");
        ((AdapterView<?>) view).setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3
                    ) {
                        target.onItemClick(p2);
                    }
                });
        view = finder.findRequiredView(source, R.id.add_check_project, "field 'mProject'");
        target.mProject = (TextView) finder.castView(view, R.id.add_check_project, "field 'mProject'");
        view = finder.findRequiredView(source, R.id.add_check_date, "field 'mDate'");
        target.mDate = (TextView) finder.castView(view, R.id.add_check_date, "field 'mDate'");
        view = finder.findRequiredView(source, R.id.add_check_person, "field 'mCheckPerson'");
        target.mCheckPerson = (TextView) finder.castView(view, R.id.add_check_person, "field 'mCheckPerson'");
        view = finder.findRequiredView(source, R.id.add_check_type, "field 'mCheckType'");
        target.mCheckType = (TextView) finder.castView(view, R.id.add_check_type, "field 'mCheckType'");
        view = finder.findRequiredView(source, R.id.add_check_item, "field 'mCheckItem'");
        target.mCheckItem = (TextView) finder.castView(view, R.id.add_check_item, "field 'mCheckItem'");
        view = finder.findRequiredView(source, R.id.tv_pass, "field 'mPassTv' and method 'onClick'");
        target.mPassTv = (Button) finder.castView(view, R.id.tv_pass, "field 'mPassTv'");
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap on a
        // result button runs onClick once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        // Passes the clicked view itself, and the target's onClick tells the
                        // sources apart by view id. All eight click listeners in this method share
                        // that one method.
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_warming, "field 'mWarmingTv' and method 'onClick'");
        target.mWarmingTv = (Button) finder.castView(view, R.id.tv_warming, "field 'mWarmingTv'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_check_change, "field 'mCheckChangeTv' and method 'onClick'");
        target.mCheckChangeTv = (Button) finder.castView(view, R.id.tv_check_change, "field 'mCheckChangeTv'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.check_result_et, "field 'mCheckResultEt'");
        target.mCheckResultEt = (EditText) finder.castView(view, R.id.check_result_et, "field 'mCheckResultEt'");
        // The scroll view is stored so the activity can scroll it to the bottom after the fail
        // result is chosen.
        view = finder.findRequiredView(source, R.id.add_check_main, "field 'mMainView'");
        target.mMainView = (ScrollView) finder.castView(view, R.id.add_check_main, "field 'mMainView'");
        view = finder.findRequiredView(source, R.id.add_create_layout, "field 'mCreateLayout' and method 'onClick'");
        target.mCreateLayout = (LinearLayout) finder.castView(view, R.id.add_create_layout, "field 'mCreateLayout'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        // From here on the ids are bound for clicks only. Their views are not stored on the
        // target, so unbind does not touch them.
        view = finder.findRequiredView(source, R.id.layout_project, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.layout_date, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.layout_check_type, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.layout_check_item, "method 'onClick'");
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
     * Nulls each stored view so the activity no longer holds them after unbind. The listeners set
     * in bind stay attached to the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.mTitleBar = null;
        target.mGridView = null;
        target.mProject = null;
        target.mDate = null;
        target.mCheckPerson = null;
        target.mCheckType = null;
        target.mCheckItem = null;
        target.mPassTv = null;
        target.mWarmingTv = null;
        target.mCheckChangeTv = null;
        target.mCheckResultEt = null;
        target.mMainView = null;
        target.mCreateLayout = null;
    }
}
