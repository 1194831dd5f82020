/*
 * Looks up BankrollStatusActivity's title bar, pull-to-refresh list and empty-page text by id and
 * assigns them to its fields; unbind nulls the same three fields. A missing id, or a view of the
 * wrong type, fails during bind, before the activity reads these fields.
 */
package com.fenmevio.activity.bankroll;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.fenmevio.R;
import com.fenmevio.view.TitleBar;

public class BankrollStatusActivity$$ViewBinder<T extends BankrollStatusActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.task_listView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.task_listView, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.pageEmpty_tv, "field 'mTvPageEmpty'");
    target.mTvPageEmpty = finder.castView(view, R.id.pageEmpty_tv, "field 'mTvPageEmpty'");
  }

  @Override
  public void unbind(T target) {
    target.mTitleBar = null;
    target.mListView = null;
    target.mTvPageEmpty = null;
  }
}
