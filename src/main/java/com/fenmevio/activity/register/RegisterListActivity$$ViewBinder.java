/*
 * Looks up each view the activity's layout needs by resource id, casts it to the type of the
 * matching field on the activity and stores it there, then wires the filter toggle row to the
 * activity's onClick. ButterKnife.bind calls bind once the content view is set, and unbind clears
 * the same twelve fields so the activity stops holding the views. The description string passed
 * with each lookup only appears in the error raised when a view is absent or has the wrong type.
 */
package com.fenmevio.activity.register;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.fenmevio.R;
import com.fenmevio.view.TitleBar;

public class RegisterListActivity$$ViewBinder<T extends RegisterListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails with its description if the id is not in the inflated layout, so
    // a layout change that drops one of these ids breaks the screen at bind time rather than
    // leaving a null field to fail later.
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.register_listView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.register_listView, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.pageEmpty_tv, "field 'mPageEmptyTv'");
    target.mPageEmptyTv = finder.castView(view, R.id.pageEmpty_tv, "field 'mPageEmptyTv'");
    view = finder.findRequiredView(source, R.id.sp_org, "field 'mSpinnerOrg'");
    target.mSpinnerOrg = finder.castView(view, R.id.sp_org, "field 'mSpinnerOrg'");
    view = finder.findRequiredView(source, R.id.sp_dept, "field 'mSpinnerDept'");
    target.mSpinnerDept = finder.castView(view, R.id.sp_dept, "field 'mSpinnerDept'");
    view = finder.findRequiredView(source, R.id.sp_line, "field 'mSpinnerLine'");
    target.mSpinnerLine = finder.castView(view, R.id.sp_line, "field 'mSpinnerLine'");
    view = finder.findRequiredView(source, R.id.sp_team, "field 'mSpinnerTeam'");
    target.mSpinnerTeam = finder.castView(view, R.id.sp_team, "field 'mSpinnerTeam'");
    view = finder.findRequiredView(source, R.id.sp_ll, "field 'mSelectLinear'");
    target.mSelectLinear = finder.castView(view, R.id.sp_ll, "field 'mSelectLinear'");
    view = finder.findRequiredView(source, R.id.upDown, "field 'mSelectImage'");
    target.mSelectImage = finder.castView(view, R.id.upDown, "field 'mSelectImage'");
    view = finder.findRequiredView(source, R.id.select_tv, "field 'mTvSelect'");
    target.mTvSelect = finder.castView(view, R.id.select_tv, "field 'mTvSelect'");
    view = finder.findRequiredView(source, R.id.deptLin, "field 'deptLin'");
    target.deptLin = finder.castView(view, R.id.deptLin, "field 'deptLin'");
    view = finder.findRequiredView(source, R.id.nameEt, "field 'nameEt'");
    target.nameEt = finder.castView(view, R.id.nameEt, "field 'nameEt'");
    // The click target has no field of its own; the debouncing wrapper ignores clicks arriving in
    // quick succession and forwards the view to the activity's onClick, which switches on its id.
    view = finder.findRequiredView(source, R.id.select_ll, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listener set on the toggle row stays attached to that
    // view.
    target.mTitleBar = null;
    target.mListView = null;
    target.mPageEmptyTv = null;
    target.mSpinnerOrg = null;
    target.mSpinnerDept = null;
    target.mSpinnerLine = null;
    target.mSpinnerTeam = null;
    target.mSelectLinear = null;
    target.mSelectImage = null;
    target.mTvSelect = null;
    target.deptLin = null;
    target.nameEt = null;
  }
}
