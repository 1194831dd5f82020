/*
 * Binds the title bar, the pull-to-refresh list and the empty-page text of
 * TaskIssuedDailyListActivity by id into its fields, failing if any of them is missing. unbind
 * sets all three fields back to null.
 */
package com.fenmevio.activity.task;

import android.view.View;

import butterknife.ButterKnife;

import com.fenmevio.R;

public class TaskIssuedDailyListActivity$$ViewBinder<T extends TaskIssuedDailyListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.daily_listView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.daily_listView, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.pageEmpty_tv, "field 'mTvPageEmpty'");
    target.mTvPageEmpty = finder.castView(view, R.id.pageEmpty_tv, "field 'mTvPageEmpty'");
  }

  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mListView = null;
    target.mTvPageEmpty = null;
  }
}
