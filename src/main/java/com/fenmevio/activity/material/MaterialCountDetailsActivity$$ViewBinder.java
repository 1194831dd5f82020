/*
 * Wires the four view fields of MaterialCountDetailsActivity to views in its layout by resource id
 * in bind, and clears them again in unbind, so bind has to run after the content view is set.
 */
package com.fenmevio.activity.material;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.fenmevio.R;
import com.fenmevio.view.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MaterialCountDetailsActivity$$ViewBinder<T extends MaterialCountDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each field is looked up with findRequiredView, which fails with the quoted field description
    // if the id is missing, and is then cast to the field's declared type.
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listView'");
    target.listView = finder.castView(view, R.id.listview, "field 'listView'");
    view = finder.findRequiredView(source, R.id.orgLin, "field 'orgLin'");
    target.orgLin = finder.castView(view, R.id.orgLin, "field 'orgLin'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to its views.
    target.mTitleBar = null;
    target.listView = null;
    target.orgLin = null;
    target.refreshLayout = null;
  }
}
