/*
 * Wires LoanListActivity's views and click handlers to its layout and releases them again. bind
 * looks up each required view by id, casts it to the field's type and stores it on the target. The
 * date text and the select_ll row also get click listeners that forward to the activity's onClick.
 * unbind undoes the field assignments so the activity no longer holds the views.
 */
package com.fenmevio.activity.loan;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.fenmevio.R;
import com.fenmevio.view.TitleBar;

public class LoanListActivity$$ViewBinder<T extends LoanListActivity> implements ButterKnife.ViewBinder<T> {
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
    // The date view is both a field and a click target, so its description names both uses and a
    // lookup failure reports both.
    view = finder.findRequiredView(source, R.id.date, "field 'mDate' and method 'onClick'");
    target.mDate = finder.castView(view, R.id.date, "field 'mDate'");
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap opens one picker.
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
    // select_ll is bound only for its click and gets no field, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.select_ll, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the ten fields are nulled; the listeners set in bind stay on their views.
   */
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
