/*
 * Binds the list screen's title bar, pull-to-refresh list and empty-page text to the
 * AfficheActivity fields with the same ids; unbind sets those three fields back to null.
 */
package com.fenmevio.activity.affiche;

import android.view.View;

import butterknife.ButterKnife;

import com.fenmevio.R;

public class AfficheActivity$$ViewBinder<T extends com.fenmevio.activity.affiche.AfficheActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.affiche_listView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.affiche_listView, "field 'mListView'");
    // The empty-page text has to be found, because AfficheActivity.initData hands it to the list
    // as its empty view.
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
