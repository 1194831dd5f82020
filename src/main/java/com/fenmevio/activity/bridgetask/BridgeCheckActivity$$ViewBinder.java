/*
 * Wires BridgeCheckActivity's title bar and three input fields to the views found in the bound
 * source, and clears those references again on unbind.
 */
package com.fenmevio.activity.bridgetask;

import android.view.View;

import butterknife.ButterKnife;

import com.fenmevio.R;

public class BridgeCheckActivity$$ViewBinder<T extends com.fenmevio.activity.bridgetask.BridgeCheckActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field if the id is absent, and
    // castView converts the view to the field's declared type, so a layout that drops or retypes
    // one of these ids breaks binding instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.bridge_task_level, "field 'mEtLevel'");
    target.mEtLevel = finder.castView(view, R.id.bridge_task_level, "field 'mEtLevel'");
    view = finder.findRequiredView(source, R.id.bridge_task_ratio, "field 'mEtRatio'");
    target.mEtRatio = finder.castView(view, R.id.bridge_task_ratio, "field 'mEtRatio'");
    view = finder.findRequiredView(source, R.id.bridge_task_size, "field 'mEtSize'");
    target.mEtSize = finder.castView(view, R.id.bridge_task_size, "field 'mEtSize'");
  }

  /**
   * After this every bound field is null.
   */
  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mEtLevel = null;
    target.mEtRatio = null;
    target.mEtSize = null;
  }
}
