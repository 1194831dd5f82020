/*
 * Binds the person-picker screen's title bar and tree ListView into the activity's fields by id,
 * casting each to its widget type; unbind nulls both fields.
 */
package com.fenmevio.activity.filebrowse;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.fenmevio.R;
import com.fenmevio.view.TitleBar;

public class FileBrowseSelectTreeActivity$$ViewBinder<T extends com.fenmevio.activity.filebrowse.FileBrowseSelectTreeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id fails here, naming the quoted field, rather than later as a null field.
    view = (View) finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = (TitleBar) finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
    view = (View) finder.findRequiredView(source, R.id.treeList, "field 'mTreeList'");
    target.mTreeList = (ListView) finder.castView(view, R.id.treeList, "field 'mTreeList'");
  }

  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mTreeList = null;
  }
}
