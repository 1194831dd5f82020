/*
 * Binds BridgeMaterialListActivity's title bar and material list view from the source by id, and
 * nulls both on unbind.
 */
package com.fenmevio.activity.bridgetask;

import android.view.View;

import butterknife.ButterKnife;

import com.fenmevio.R;

public class BridgeMaterialListActivity$$ViewBinder<T extends com.fenmevio.activity.bridgetask.BridgeMaterialListActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with the quoted field name in its message instead
    // of leaving the field null.
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.bridge_task_material, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.bridge_task_material, "field 'mListView'");
  }

  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mListView = null;
  }
}
