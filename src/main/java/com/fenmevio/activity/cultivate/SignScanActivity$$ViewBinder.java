/*
 * Binds the scan screen's title bar view to the activity field mTitleBar, and clears that field
 * again in unbind.
 */
package com.fenmevio.activity.cultivate;

import android.view.View;

import butterknife.ButterKnife;

import com.fenmevio.R;

public class SignScanActivity$$ViewBinder<T extends SignScanActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
  }

  @Override
  public void unbind(T target) {
    target.mTitleBar = null;
  }
}
