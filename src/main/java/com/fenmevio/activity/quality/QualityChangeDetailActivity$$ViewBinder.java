/*
 * Binds the detail screen's views and click handlers for QualityChangeDetailActivity without
 * reflection. bind() looks up each required view by id in the source and stores it, cast, in the
 * matching target field. It then attaches a debouncing listener to each of the three pickable
 * layouts, and each listener forwards to the target's onClick. unbind() clears the same fields
 * again.
 */
package com.fenmevio.activity.quality;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenmevio.R;

/**
 * T is bounded by the activity type so that bind() can assign its package-visible fields and call
 * its onClick directly.
 */
public class QualityChangeDetailActivity$$ViewBinder<T extends QualityChangeDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is fetched as required, and the quoted description names the field in the error
    // raised when the id is absent from the inflated layout; castView then converts it to the
    // field's declared type.
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.quality_change_project, "field 'mProject'");
    target.mProject = finder.castView(view, R.id.quality_change_project, "field 'mProject'");
    view = finder.findRequiredView(source, R.id.quality_change_date, "field 'mCheckDate'");
    target.mCheckDate = finder.castView(view, R.id.quality_change_date, "field 'mCheckDate'");
    view = finder.findRequiredView(source, R.id.quality_change_person, "field 'mCheckPerson'");
    target.mCheckPerson = finder.castView(view, R.id.quality_change_person, "field 'mCheckPerson'");
    view = finder.findRequiredView(source, R.id.quality_change_type, "field 'mCheckType'");
    target.mCheckType = finder.castView(view, R.id.quality_change_type, "field 'mCheckType'");
    view = finder.findRequiredView(source, R.id.quality_change_item, "field 'mCheckItem'");
    target.mCheckItem = finder.castView(view, R.id.quality_change_item, "field 'mCheckItem'");
    view = finder.findRequiredView(source, R.id.quality_change_pass, "field 'mPassTv'");
    target.mPassTv = finder.castView(view, R.id.quality_change_pass, "field 'mPassTv'");
    view = finder.findRequiredView(source, R.id.quality_change_warming, "field 'mWarmingTv'");
    target.mWarmingTv = finder.castView(view, R.id.quality_change_warming, "field 'mWarmingTv'");
    view = finder.findRequiredView(source, R.id.quality_change_change, "field 'mCheckChangeTv'");
    target.mCheckChangeTv = finder.castView(view, R.id.quality_change_change, "field 'mCheckChangeTv'");
    view = finder.findRequiredView(source, R.id.quality_change_result, "field 'mCheckResult'");
    target.mCheckResult = finder.castView(view, R.id.quality_change_result, "field 'mCheckResult'");
    view = finder.findRequiredView(source, R.id.quality_change_demand_Et, "field 'mChangeDemandEt'");
    target.mChangeDemandEt = finder.castView(view, R.id.quality_change_demand_Et, "field 'mChangeDemandEt'");
    view = finder.findRequiredView(source, R.id.quality_change_person_tv, "field 'mChangePersons'");
    target.mChangePersons = finder.castView(view, R.id.quality_change_person_tv, "field 'mChangePersons'");
    view = finder.findRequiredView(source, R.id.quality_change_send_person, "field 'mSendPersons'");
    target.mSendPersons = finder.castView(view, R.id.quality_change_send_person, "field 'mSendPersons'");
    view = finder.findRequiredView(source, R.id.quality_change_gridView, "field 'mGridView'");
    target.mGridView = finder.castView(view, R.id.quality_change_gridView, "field 'mGridView'");
    view = finder.findRequiredView(source, R.id.quality_change_finish_time, "field 'mFinishDate'");
    target.mFinishDate = finder.castView(view, R.id.quality_change_finish_time, "field 'mFinishDate'");
    // The completion-time, rectification-unit and copy-recipient layouts all route to one
    // target.onClick, which tells them apart by view id, so a new clickable layout needs a case
    // there as well.
    view = finder.findRequiredView(source, R.id.change_detail_time_layout, "method 'onClick'");
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // delivered, so a fast double tap opens only one picker or date dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.quality_change_per_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.quality_copy_per_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the bound view fields are nulled; the click listeners set in bind() stay attached to
   * their views.
   */
  @Override
  public void unbind(T target) {
    target.mTitleBar = null;
    target.mProject = null;
    target.mCheckDate = null;
    target.mCheckPerson = null;
    target.mCheckType = null;
    target.mCheckItem = null;
    target.mPassTv = null;
    target.mWarmingTv = null;
    target.mCheckChangeTv = null;
    target.mCheckResult = null;
    target.mChangeDemandEt = null;
    target.mChangePersons = null;
    target.mSendPersons = null;
    target.mGridView = null;
    target.mFinishDate = null;
  }
}
