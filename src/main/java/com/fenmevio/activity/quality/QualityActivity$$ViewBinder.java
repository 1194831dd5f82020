/*
 * Connects the quality activity's fields and click handlers to its layout. bind looks up each view
 * by id in source and casts it into the matching field on target. It routes clicks on three views
 * to target.onClick through ButterKnife's debouncing listener, which drops rapid repeat taps.
 * unbind clears the four fields again.
 */
package com.fenmevio.activity.quality;

import android.view.View;

import com.fenmevio.R;

public class QualityActivity$$ViewBinder<T extends com.fenmevio.activity.quality.QualityActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView is ButterKnife's lookup for mandatory views, so a layout without one of
    // these ids fails during binding rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.tv_quality_check, "field 'mTvCheck'");
    target.mTvCheck = finder.castView(view, R.id.tv_quality_check, "field 'mTvCheck'");
    view = finder.findRequiredView(source, R.id.tv_quality_change, "field 'mTvChange'");
    target.mTvChange = finder.castView(view, R.id.tv_quality_change, "field 'mTvChange'");
    // This view is both a field and a click target, so the same lookup feeds the cast and the
    // listener.
    view = finder.findRequiredView(source, R.id.iv_addnewcheck, "field 'mAddCheckTv' and method 'onClick'");
    target.mAddCheckTv = finder.castView(view, R.id.iv_addnewcheck, "field 'mAddCheckTv'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two layout containers have no field; they are looked up only to attach the click
    // listener.
    view = finder.findRequiredView(source, R.id.layout_check, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_change, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mTvCheck = null;
    target.mTvChange = null;
    target.mAddCheckTv = null;
  }
}
