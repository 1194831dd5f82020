/*
 * Connects HomeFragment's annotated fields to views in its inflated layout and routes taps on the
 * two entry rows to its onClick. unbind clears the same fields afterwards.
 */
package com.fenmevio.yjpt.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenmevio.R;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup fails with the quoted description if the id is absent, so the layout must contain
   * all three views.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.relative_monitor, "field 'monitor' and method 'onClick'");
    target.monitor = finder.castView(view, R.id.relative_monitor, "field 'monitor'");
    // The debouncing listener drops rapid repeat taps. Both rows share target.onClick, which tells
    // them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relative_mix, "field 'mix' and method 'onClick'");
    target.mix = finder.castView(view, R.id.relative_mix, "field 'mix'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulling the fields drops the fragment's references to views that are no longer shown.
   */
  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.monitor = null;
    target.mix = null;
  }
}
