/*
 * Binds the title bar, pull-to-refresh list and empty-state text of a SalaryStatusActivity to its
 * fields by resource id, failing when the layout lacks one of them. unbind nulls the same three
 * fields; no click handlers are set.
 */
package com.fenmevio.activity.salary;

import android.view.View;

import butterknife.ButterKnife;

import com.fenmevio.R;

public class SalaryStatusActivity$$ViewBinder<T extends SalaryStatusActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.task_listView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.task_listView, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.pageEmpty_tv, "field 'mTvPageEmpty'");
    target.mTvPageEmpty = finder.castView(view, R.id.pageEmpty_tv, "field 'mTvPageEmpty'");
  }

  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mListView = null;
    target.mTvPageEmpty = null;
  }
}
