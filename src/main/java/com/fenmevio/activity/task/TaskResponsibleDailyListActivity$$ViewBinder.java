/*
 * Binds the daily-list screen's title bar, pull-to-refresh list and empty-state text to the
 * activity's fields by view id, and clears those fields again on unbind.
 */
package com.fenmevio.activity.task;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.fenmevio.R;
import com.fenmevio.view.TitleBar;

public class TaskResponsibleDailyListActivity$$ViewBinder<T extends TaskResponsibleDailyListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id must be present in the layout already set on the target; findRequiredView fails with a
   * message naming the field when an id is missing.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.daily_listView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.daily_listView, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.pageEmpty_tv, "field 'mTvPageEmpty'");
    target.mTvPageEmpty = finder.castView(view, R.id.pageEmpty_tv, "field 'mTvPageEmpty'");
  }

  /**
   * Only the field references are cleared here; the views themselves are left as they are.
   */
  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mListView = null;
    target.mTvPageEmpty = null;
  }
}
