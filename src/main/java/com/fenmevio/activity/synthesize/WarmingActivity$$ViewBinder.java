/*
 * Binds WarmingActivity's title bar, its seven text views and the LinearLayout that holds the
 * material rows, and nulls the same nine fields on unbind.
 */
package com.fenmevio.activity.synthesize;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.fenmevio.R;
import com.fenmevio.view.TitleBar;

public class WarmingActivity$$ViewBinder<T extends WarmingActivity> implements ViewBinder<T> {
  /**
   * Each field is looked up by id, with a failure naming the field if the view is absent, and then
   * cast to the field's declared type.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.warming_time_tv, "field 'mTimeTv'");
    target.mTimeTv = finder.castView(view, R.id.warming_time_tv, "field 'mTimeTv'");
    view = finder.findRequiredView(source, R.id.warming_grade_tv, "field 'mGradeTv'");
    target.mGradeTv = finder.castView(view, R.id.warming_grade_tv, "field 'mGradeTv'");
    view = finder.findRequiredView(source, R.id.warming_part_tv, "field 'mPartTv'");
    target.mPartTv = finder.castView(view, R.id.warming_part_tv, "field 'mPartTv'");
    view = finder.findRequiredView(source, R.id.warming_unit_tv, "field 'mUnitTv'");
    target.mUnitTv = finder.castView(view, R.id.warming_unit_tv, "field 'mUnitTv'");
    view = finder.findRequiredView(source, R.id.warming_reason_tv, "field 'mReasonTv'");
    target.mReasonTv = finder.castView(view, R.id.warming_reason_tv, "field 'mReasonTv'");
    view = finder.findRequiredView(source, R.id.warming_handle_tv, "field 'mHandleTv'");
    target.mHandleTv = finder.castView(view, R.id.warming_handle_tv, "field 'mHandleTv'");
    view = finder.findRequiredView(source, R.id.warming_file_tv, "field 'mFileTv'");
    target.mFileTv = finder.castView(view, R.id.warming_file_tv, "field 'mFileTv'");
    // warming_lv is cast to a LinearLayout, not a list view. WarmingActivity adds one inflated row
    // per material directly into it.
    view = finder.findRequiredView(source, R.id.warming_lv, "field 'mWarmingLv'");
    target.mWarmingLv = finder.castView(view, R.id.warming_lv, "field 'mWarmingLv'");
  }

  /**
   * Nulls every field assigned in bind, so the activity stops holding the views.
   */
  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mTimeTv = null;
    target.mGradeTv = null;
    target.mPartTv = null;
    target.mUnitTv = null;
    target.mReasonTv = null;
    target.mHandleTv = null;
    target.mFileTv = null;
    target.mWarmingLv = null;
  }
}
