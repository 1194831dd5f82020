/*
 * Binds the activity's layout views to its fields and sends clicks on three of them to its onClick
 * handler. bind looks up each view by resource id in the given source, casts it to the field's
 * type and stores it. It attaches a click listener where one is declared. unbind clears every
 * field that bind set, so bind must run before any field is read.
 */
package com.fenmevio.activity.synthesize;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.fenmevio.R;
import com.fenmevio.view.TitleBar;

/**
 * Generic over T so the same binder serves PartSearchActivity and any subclass of it.
 */
public class PartSearchActivity$$ViewBinder<T extends PartSearchActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each find is followed at once by the cast and
        // store for that same view.
        View view;
        // findRequiredView fails when the id is absent from the source, and the quoted description
        // names the field or method in that failure message. The cast step then checks that the
        // view matches the field's declared type.
        view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
        target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
        view = finder.findRequiredView(source, R.id.team_search_head_one, "field 'headViewOne'");
        target.headViewOne = finder.castView(view, R.id.team_search_head_one, "field 'headViewOne'");
        view = finder.findRequiredView(source, R.id.team_search_head_two, "field 'headViewTwo'");
        target.headViewTwo = finder.castView(view, R.id.team_search_head_two, "field 'headViewTwo'");
        view = finder.findRequiredView(source, R.id.title_sheet_one, "field 'headSheetOne' and method 'onClick'");
        target.headSheetOne = finder.castView(view, R.id.title_sheet_one, "field 'headSheetOne'");
        // DebouncingOnClickListener drops a second click that arrives in quick succession. The
        // surviving click is forwarded unchanged to the target's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.sp_org, "field 'mSpinnerOrg'");
        target.mSpinnerOrg = finder.castView(view, R.id.sp_org, "field 'mSpinnerOrg'");
        view = finder.findRequiredView(source, R.id.sp_dept, "field 'mSpinnerDept'");
        target.mSpinnerDept = finder.castView(view, R.id.sp_dept, "field 'mSpinnerDept'");
        view = finder.findRequiredView(source, R.id.sp_unit_project, "field 'mUnitProject'");
        target.mUnitProject = finder.castView(view, R.id.sp_unit_project, "field 'mUnitProject'");
        view = finder.findRequiredView(source, R.id.sp_branch_project, "field 'mBranchProject'");
        target.mBranchProject = finder.castView(view, R.id.sp_branch_project, "field 'mBranchProject'");
        view = finder.findRequiredView(source, R.id.sp_item_project, "field 'mItemProject'");
        target.mItemProject = finder.castView(view, R.id.sp_item_project, "field 'mItemProject'");
        view = finder.findRequiredView(source, R.id.part_search_lv, "field 'mListView'");
        target.mListView = finder.castView(view, R.id.part_search_lv, "field 'mListView'");
        view = finder.findRequiredView(source, R.id.sp_starttime, "field 'mStartDate' and method 'onClick'");
        target.mStartDate = finder.castView(view, R.id.sp_starttime, "field 'mStartDate'");
        // The start-date text view shares the same onClick as the sheet button. onClick tells them
        // apart by the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.sp_endtime, "field 'mEndDate' and method 'onClick'");
        target.mEndDate = finder.castView(view, R.id.sp_endtime, "field 'mEndDate'");
        // The end-date text view is routed the same way, and onClick maps its id to the end-date
        // picker.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the activity's references to the views. The click listeners set
        // in bind stay attached to the views themselves.
        target.mTitleBar = null;
        target.headViewOne = null;
        target.headViewTwo = null;
        target.headSheetOne = null;
        target.mSpinnerOrg = null;
        target.mSpinnerDept = null;
        target.mUnitProject = null;
        target.mBranchProject = null;
        target.mItemProject = null;
        target.mListView = null;
        target.mStartDate = null;
        target.mEndDate = null;
    }
}
