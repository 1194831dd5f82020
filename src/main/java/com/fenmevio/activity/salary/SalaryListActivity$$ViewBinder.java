/*
 * Connects the salary list screen's views and click handlers to the fields and onClick method of a
 * SalaryListActivity, and later releases those field references. bind looks up each required view
 * in source by resource id, casts it to the field's type and stores it on target. The date text
 * and the select_ll row also get a click listener that forwards to target.onClick. unbind nulls
 * the same ten fields, so it belongs after a bind on the same target.
 */
package com.fenmevio.activity.salary;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenmevio.R;

public class SalaryListActivity$$ViewBinder<T extends SalaryListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted description when the layout lacks an id, so the layout
   * must contain every id listed here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.task_listView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.task_listView, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.pageEmpty_tv, "field 'mTvPageEmpty'");
    target.mTvPageEmpty = finder.castView(view, R.id.pageEmpty_tv, "field 'mTvPageEmpty'");
    view = finder.findRequiredView(source, R.id.sp_org, "field 'mSpinnerOrg'");
    target.mSpinnerOrg = finder.castView(view, R.id.sp_org, "field 'mSpinnerOrg'");
    view = finder.findRequiredView(source, R.id.sp_dept, "field 'mSpinnerDept'");
    target.mSpinnerDept = finder.castView(view, R.id.sp_dept, "field 'mSpinnerDept'");
    view = finder.findRequiredView(source, R.id.date, "field 'mDate' and method 'onClick'");
    target.mDate = finder.castView(view, R.id.date, "field 'mDate'");
    // The date view is both stored in mDate and made clickable; DebouncingOnClickListener drops
    // rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sp_ll, "field 'mSelectLinear'");
    target.mSelectLinear = finder.castView(view, R.id.sp_ll, "field 'mSelectLinear'");
    view = finder.findRequiredView(source, R.id.upDown, "field 'mSelectImage'");
    target.mSelectImage = finder.castView(view, R.id.upDown, "field 'mSelectImage'");
    view = finder.findRequiredView(source, R.id.select_tv, "field 'mTvSelect'");
    target.mTvSelect = finder.castView(view, R.id.select_tv, "field 'mTvSelect'");
    view = finder.findRequiredView(source, R.id.deptLin, "field 'deptLin'");
    target.deptLin = finder.castView(view, R.id.deptLin, "field 'deptLin'");
    // select_ll is kept in no field; only its click is routed, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.select_ll, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mListView = null;
    target.mTvPageEmpty = null;
    target.mSpinnerOrg = null;
    target.mSpinnerDept = null;
    target.mDate = null;
    target.mSelectLinear = null;
    target.mSelectImage = null;
    target.mTvSelect = null;
    target.deptLin = null;
  }
}
