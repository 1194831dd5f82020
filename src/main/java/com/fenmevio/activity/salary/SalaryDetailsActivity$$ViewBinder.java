/*
 * Binds the title bar and list view by resource id, failing with the quoted field name if either
 * view is missing. unbind clears both references so the activity no longer holds the views.
 */
package com.fenmevio.activity.salary;

import android.view.View;

import butterknife.ButterKnife;

import com.fenmevio.R;

public class SalaryDetailsActivity$$ViewBinder<T extends SalaryDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.salary_listView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.salary_listView, "field 'mListView'");
  }

  @Override
  public void unbind(T target) {
    target.mTitleBar = null;
    target.mListView = null;
  }
}
