/*
 * Binds the list screen's title bar, pull-to-refresh list, empty-state text and branch spinner
 * from the inflated source into the activity's fields, and unbind clears the same four fields. No
 * click handlers are attached here; the activity registers its own listeners in initData.
 */
package com.fenmevio.activity.filebrowse;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.fenmevio.R;
import com.fenmevio.view.TitleBar;

public class FileBrowseListActivity$$ViewBinder<T extends FileBrowseListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.fileBrowse_listView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.fileBrowse_listView, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.pageEmpty_tv, "field 'mPageEmptyTv'");
    target.mPageEmptyTv = finder.castView(view, R.id.pageEmpty_tv, "field 'mPageEmptyTv'");
    // Cast to Spinner; its selection decides which branch's documents the activity loads.
    view = finder.findRequiredView(source, R.id.sp_org, "field 'mSpinnerOrg'");
    target.mSpinnerOrg = finder.castView(view, R.id.sp_org, "field 'mSpinnerOrg'");
  }

  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mListView = null;
    target.mPageEmptyTv = null;
    target.mSpinnerOrg = null;
  }
}
