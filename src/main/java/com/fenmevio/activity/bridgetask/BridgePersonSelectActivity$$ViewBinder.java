/*
 * Binds BridgePersonSelectActivity's title bar, three spinners and confirm button, routes the
 * button's clicks to onViewClicked, and nulls every bound field on unbind.
 */
package com.fenmevio.activity.bridgetask;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenmevio.R;

public class BridgePersonSelectActivity$$ViewBinder<T extends com.fenmevio.activity.bridgetask.BridgePersonSelectActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.teamSp, "field 'teamSp'");
    target.teamSp = finder.castView(view, R.id.teamSp, "field 'teamSp'");
    view = finder.findRequiredView(source, R.id.classSp, "field 'classSp'");
    target.classSp = finder.castView(view, R.id.classSp, "field 'classSp'");
    view = finder.findRequiredView(source, R.id.personSp, "field 'personSp'");
    target.personSp = finder.castView(view, R.id.personSp, "field 'personSp'");
    // The quoted description names both the field and the click method, so a missing team_btn id
    // is reported against both.
    view = finder.findRequiredView(source, R.id.team_btn, "field 'teamBtn' and method 'onViewClicked'");
    target.teamBtn = finder.castView(view, R.id.team_btn, "field 'teamBtn'");
    // DebouncingOnClickListener ignores further clicks until the main thread's next pass after one
    // is handled, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  /**
   * The click listener stays on the view; only the field references are cleared.
   */
  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.teamSp = null;
    target.classSp = null;
    target.personSp = null;
    target.teamBtn = null;
  }
}
