/*
 * Binds the about screen's title bar view to the activity's mTitleBar field and clears it on
 * unbind. findRequiredView fails with the quoted field description if the layout has no
 * R.id.titleBar.
 */
package com.fenmevio.gzznjklc.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.fenmevio.R;
import com.fenmevio.view.TitleBar;

//关于页面
public class AboutActivity$$ViewBinder<T extends com.fenmevio.gzznjklc.ui.activity.AboutActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = (TitleBar) finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
  }

  @Override public void unbind(T target) {
    target.mTitleBar = null;
  }
}
