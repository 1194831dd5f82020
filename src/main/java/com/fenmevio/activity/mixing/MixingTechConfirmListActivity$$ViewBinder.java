/*
 * Binds the activity's title bar, pull-to-refresh list and empty-state text view from its layout
 * by resource id when bind is called. unbind sets the same three fields back to null so the
 * activity stops holding those views.
 */
package com.fenmevio.activity.mixing;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.fenmevio.R;
import com.fenmevio.view.TitleBar;

public class MixingTechConfirmListActivity$$ViewBinder<T extends MixingTechConfirmListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, when the id is absent from the layout;
    // castView then casts the found view to the field's type.
    view = (View) finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = (TitleBar) finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
    view = (View) finder.findRequiredView(source, R.id.listView, "field 'mListView'");
    target.mListView = (PullToRefreshListView) finder.castView(view, R.id.listView, "field 'mListView'");
    view = (View) finder.findRequiredView(source, R.id.pageEmpty_tv, "field 'mPageEmptyTv'");
    target.mPageEmptyTv = (TextView) finder.castView(view, R.id.pageEmpty_tv, "field 'mPageEmptyTv'");
  }

  @Override
  public void unbind(T target) {
    target.mTitleBar = null;
    target.mListView = null;
    target.mPageEmptyTv = null;
  }
}
