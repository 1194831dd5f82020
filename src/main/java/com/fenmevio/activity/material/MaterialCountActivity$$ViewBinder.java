/*
 * Finds the title bar, list, org spinner and refresh layout of the statistics screen by id and
 * stores them in the target activity's fields. unbind clears those fields again. No click handlers
 * are attached here.
 */
package com.fenmevio.activity.material;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;

import butterknife.ButterKnife;

import com.fenmevio.R;
import com.fenmevio.view.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MaterialCountActivity$$ViewBinder<T extends MaterialCountActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
    // The layout id is lowercase listview while the field is listView. The id must keep matching
    // the activity's Bind annotation for the lookup to succeed.
    view = finder.findRequiredView(source, R.id.listview, "field 'listView'");
    target.listView = finder.castView(view, R.id.listview, "field 'listView'");
    view = finder.findRequiredView(source, R.id.sp_org, "field 'spOrg'");
    target.spOrg = finder.castView(view, R.id.sp_org, "field 'spOrg'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mTitleBar = null;
    target.listView = null;
    target.spOrg = null;
    target.refreshLayout = null;
  }
}
