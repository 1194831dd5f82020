/*
 * Connects the activity's annotated view fields to the views in its inflated layout and drops
 * those references again when it is unbound. bind looks up each required view by id, casts it to
 * the field's type and stores it on the target. For the two sheet tabs and the two date labels, it
 * also attaches a click listener that forwards to the target's single onClick method. unbind
 * clears the same eleven fields that bind fills.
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
 * T is bounded to the activity class so that the code can write its package-visible fields and
 * call its onClick directly.
 */
public class ManufactorySearchMixActivity$$ViewBinder<T extends com.fenmevio.activity.synthesize.ManufactorySearchMixActivity>
        implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView throws if an id is missing from the source, and the quoted text names the
     * field in that error, so a layout that lacks any of these ids fails here instead of leaving a
     * null field.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
        target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
        view = finder.findRequiredView(source, R.id.title_sheet_one, "field 'headSheetOne' and method 'onClick'");
        target.headSheetOne = finder.castView(view, R.id.title_sheet_one, "field 'headSheetOne'");
        // DebouncingOnClickListener drops clicks that come in quick succession before passing the
        // view to onClick, and onClick tells the four clickable views apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.title_sheet_two, "field 'headSheetTwo' and method 'onClick'");
        target.headSheetTwo = finder.castView(view, R.id.title_sheet_two, "field 'headSheetTwo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These views are bound as fields only; the headers, list and spinners are driven from
        // code in the activity and get no listener here.
        view = finder.findRequiredView(source, R.id.team_search_head_one, "field 'headViewOne'");
        target.headViewOne = finder.castView(view, R.id.team_search_head_one, "field 'headViewOne'");
        view = finder.findRequiredView(source, R.id.team_search_head_two, "field 'headViewTwo'");
        target.headViewTwo = finder.castView(view, R.id.team_search_head_two, "field 'headViewTwo'");
        view = finder.findRequiredView(source, R.id.lv_mixing_search, "field 'mListView'");
        target.mListView = finder.castView(view, R.id.lv_mixing_search, "field 'mListView'");
        view = finder.findRequiredView(source, R.id.sp_org, "field 'mSpinnerOrg'");
        target.mSpinnerOrg = finder.castView(view, R.id.sp_org, "field 'mSpinnerOrg'");
        view = finder.findRequiredView(source, R.id.sp_dept, "field 'mSpinnerDept'");
        target.mSpinnerDept = finder.castView(view, R.id.sp_dept, "field 'mSpinnerDept'");
        view = finder.findRequiredView(source, R.id.sp_mix_machine, "field 'mSpinnerMixMachine'");
        target.mSpinnerMixMachine = finder.castView(view, R.id.sp_mix_machine, "field 'mSpinnerMixMachine'");
        view = finder.findRequiredView(source, R.id.sp_starttime, "field 'mStartDate' and method 'onClick'");
        target.mStartDate = finder.castView(view, R.id.sp_starttime, "field 'mStartDate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.sp_endtime, "field 'mEndDate' and method 'onClick'");
        target.mEndDate = finder.castView(view, R.id.sp_endtime, "field 'mEndDate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Nulls every field bind assigned; the click listeners stay attached to the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.mTitleBar = null;
        target.headSheetOne = null;
        target.headSheetTwo = null;
        target.headViewOne = null;
        target.headViewTwo = null;
        target.mListView = null;
        target.mSpinnerOrg = null;
        target.mSpinnerDept = null;
        target.mSpinnerMixMachine = null;
        target.mStartDate = null;
        target.mEndDate = null;
    }
}
