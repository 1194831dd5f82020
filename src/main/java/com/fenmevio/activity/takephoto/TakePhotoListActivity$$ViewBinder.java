/*
 * Connects the list screen's title bar, search box and pull-to-refresh list to the fields of
 * TakePhotoListActivity. bind resolves and casts each id from the source, and unbind sets the
 * three fields back to null. It runs from ButterKnife.bind after the layout is set.
 */
package com.fenmevio.activity.takephoto;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.fenmevio.R;
import com.fenmevio.view.TitleBar;

public class TakePhotoListActivity$$ViewBinder<T extends TakePhotoListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.take_photo_et_search, "field 'mSearchEt'");
    target.mSearchEt = finder.castView(view, R.id.take_photo_et_search, "field 'mSearchEt'");
    view = finder.findRequiredView(source, R.id.take_photo_lv, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.take_photo_lv, "field 'mListView'");
  }

  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mSearchEt = null;
    target.mListView = null;
  }
}
