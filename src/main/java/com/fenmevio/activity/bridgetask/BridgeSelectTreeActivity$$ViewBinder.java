/*
 * Looks up the title bar and tree list by view id in the given source and assigns them to the
 * activity's fields. The string arguments describe the target field in ButterKnife's error if a
 * view is missing. Unbind sets both fields back to null.
 */
package com.fenmevio.activity.bridgetask;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.fenmevio.R;
import com.fenmevio.view.TitleBar;

public class BridgeSelectTreeActivity$$ViewBinder<T extends com.fenmevio.activity.bridgetask.BridgeSelectTreeActivity> implements ButterKnife.ViewBinder<T> {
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
