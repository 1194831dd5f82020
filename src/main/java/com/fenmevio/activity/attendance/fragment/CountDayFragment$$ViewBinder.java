/*
 * Connects CountDayFragment's five count text fields and one click handler to an inflated layout.
 * bind finds each count view by id, casts it and stores it on target. Five separate container
 * views are looked up only to attach a listener that forwards to onViewClicked, which picks the
 * category by view id. unbind nulls the five text fields; the containers were never stored, so
 * nothing else needs clearing.
 */
package com.fenmevio.activity.attendance.fragment;

import android.view.View;

import com.fenmevio.R;

public class CountDayFragment$$ViewBinder<T extends com.fenmevio.activity.attendance.fragment.CountDayFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.yingTv, "field 'yingTv'");
    target.yingTv = finder.castView(view, R.id.yingTv, "field 'yingTv'");
    view = finder.findRequiredView(source, R.id.yiTv, "field 'yiTv'");
    target.yiTv = finder.castView(view, R.id.yiTv, "field 'yiTv'");
    view = finder.findRequiredView(source, R.id.weiTv, "field 'weiTv'");
    target.weiTv = finder.castView(view, R.id.weiTv, "field 'weiTv'");
    view = finder.findRequiredView(source, R.id.jiaTv, "field 'jiaTv'");
    target.jiaTv = finder.castView(view, R.id.jiaTv, "field 'jiaTv'");
    view = finder.findRequiredView(source, R.id.yidiTv, "field 'yidiTv'");
    target.yidiTv = finder.castView(view, R.id.yidiTv, "field 'yidiTv'");
    // These ids are looked up only for their click listener, so they need no field and unbind has
    // nothing to clear for them. Each must still exist in the layout or binding fails.
    view = finder.findRequiredView(source, R.id.ying, "method 'onViewClicked'");
    // All five listeners call the same handler with the tapped view, and the debouncing wrapper
    // drops taps that arrive before it re-enables itself.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.yi, "method 'onViewClicked'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.wei, "method 'onViewClicked'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.jia, "method 'onViewClicked'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.yidi, "method 'onViewClicked'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * After this runs the text fields are null, and the fragment's response callback checks for that
   * before writing counts.
   */
  @Override public void unbind(T target) {
    target.yingTv = null;
    target.yiTv = null;
    target.weiTv = null;
    target.jiaTv = null;
    target.yidiTv = null;
  }
}
