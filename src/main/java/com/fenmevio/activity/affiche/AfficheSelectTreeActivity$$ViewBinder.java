/*
 * Binds the activity's title bar and tree list from the inflated layout into its fields, with the
 * finder failing if either required view is absent. Unbind nulls both fields so the activity stops
 * holding those views.
 */
package com.fenmevio.activity.affiche;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.fenmevio.R;
import com.fenmevio.view.TitleBar;

public class AfficheSelectTreeActivity$$ViewBinder<T extends AfficheSelectTreeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.treeList, "field 'mTreeList'");
    target.mTreeList = finder.castView(view, R.id.treeList, "field 'mTreeList'");
  }

  @Override
  public void unbind(T target) {
    target.mTitleBar = null;
    target.mTreeList = null;
  }
}
