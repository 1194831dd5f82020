/*
 * Connects BankrollListActivity's annotated fields to views in its layout and sends clicks on two
 * of those views to its onClick. bind finds each required view by id, casts it to the field's type
 * and assigns it. unbind sets the same ten fields back to null. bind must run before any field is
 * read, and unbind only after the last use.
 */
package com.fenmevio.activity.bankroll;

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

public class BankrollListActivity$$ViewBinder<T extends BankrollListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is missing from the
    // layout. castView checks the view against the field's declared type, so a layout change shows
    // up here at bind time.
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
    // The date view is both stored and clickable. Its clicks pass through a debouncing listener to
    // the activity's onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    // select_ll gets only the click forwarding and no field, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.select_ll, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled here; the click listeners stay attached to their views.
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
