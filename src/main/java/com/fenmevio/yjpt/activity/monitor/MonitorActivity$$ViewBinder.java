/*
 * Connects MonitorActivity's annotated fields to views found in the inflated layout and routes
 * clicks on the two date views to its onClick handler. bind must run before the activity touches
 * any of these fields, and unbind sets each one back to null so the target no longer holds its
 * views.
 */
package com.fenmevio.yjpt.activity.monitor;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenmevio.R;
import com.fenmevio.view.TitleBar;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class MonitorActivity$$ViewBinder<T extends MonitorActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call looks the id up in source and fails with the quoted field
   * description when the layout lacks it; castView then assigns the found view to the field's
   * declared type.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tabLayout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.spinner_project, "field 'mProjectSp'");
    target.mProjectSp = finder.castView(view, R.id.spinner_project, "field 'mProjectSp'");
    view = finder.findRequiredView(source, R.id.spinner_section, "field 'mSectionSp'");
    target.mSectionSp = finder.castView(view, R.id.spinner_section, "field 'mSectionSp'");
    view = finder.findRequiredView(source, R.id.spinner_tunnel, "field 'mTunnelSp'");
    target.mTunnelSp = finder.castView(view, R.id.spinner_tunnel, "field 'mTunnelSp'");
    view = finder.findRequiredView(source, R.id.start_time, "field 'mStartTimeTv' and method 'onClick'");
    target.mStartTimeTv = finder.castView(view, R.id.start_time, "field 'mStartTimeTv'");
    // Both date views share the single target.onClick, which tells them apart by view id; the
    // debouncing wrapper suppresses rapid repeated taps before they reach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.end_time, "field 'mEndTimeTv' and method 'onClick'");
    target.mEndTimeTv = finder.castView(view, R.id.end_time, "field 'mEndTimeTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The view with id frameLayout is the pull-to-load list, not a plain frame, and it gets no
    // click listener.
    view = finder.findRequiredView(source, R.id.frameLayout, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.frameLayout, "field 'mRecyclerView'");
  }

  /**
   * Clears exactly the eight fields set in bind; listeners attached to the views are not removed
   * here.
   */
  @Override
  public void unbind(T target) {
    target.mTitleBar = null;
    target.mTabLayout = null;
    target.mProjectSp = null;
    target.mSectionSp = null;
    target.mTunnelSp = null;
    target.mStartTimeTv = null;
    target.mEndTimeTv = null;
    target.mRecyclerView = null;
  }
}
