/*
 * Binds the title bar and the photoList list view from the given source into the activity's two
 * fields, failing if either view is missing, and attaches no click listeners; unbind sets both
 * fields back to null.
 */
package com.fenmevio.activity.register;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.fenmevio.R;
import com.fenmevio.view.TitleBar;

public class PhotoListActivity$$ViewBinder<T extends com.fenmevio.activity.register.PhotoListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.photoList, "field 'photoList'");
    target.photoList = finder.castView(view, R.id.photoList, "field 'photoList'");
  }

  @Override
  public void unbind(T target) {
    target.mTitleBar = null;
    target.photoList = null;
  }
}
