/*
 * Fills the nine view fields of ApplyAdapter.ViewHolder from an inflated row and clears them
 * again. ButterKnife.bind in the holder's constructor finds this class by its name and calls bind
 * with the row view as source. Each field is looked up on its own, so the order of the lookups
 * does not matter.
 */
package com.fenmevio.adapter.attendance;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenmevio.R;

public class ApplyAdapter$ViewHolder$$ViewBinder<T extends ApplyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the row layout has no view with this id, and its message names
    // the quoted field. castView then casts the view to the field's declared type (TextView, or
    // ImageView for flag) and fails with the same description if the types do not match.
    view = finder.findRequiredView(source, R.id.leaveName, "field 'leaveName'");
    target.leaveName = finder.castView(view, R.id.leaveName, "field 'leaveName'");
    view = finder.findRequiredView(source, R.id.leaveTime, "field 'leaveTime'");
    target.leaveTime = finder.castView(view, R.id.leaveTime, "field 'leaveTime'");
    view = finder.findRequiredView(source, R.id.startTime, "field 'startTime'");
    target.startTime = finder.castView(view, R.id.startTime, "field 'startTime'");
    view = finder.findRequiredView(source, R.id.endTime, "field 'endTime'");
    target.endTime = finder.castView(view, R.id.endTime, "field 'endTime'");
    view = finder.findRequiredView(source, R.id.duration, "field 'duration'");
    target.duration = finder.castView(view, R.id.duration, "field 'duration'");
    view = finder.findRequiredView(source, R.id.reason, "field 'reason'");
    target.reason = finder.castView(view, R.id.reason, "field 'reason'");
    view = finder.findRequiredView(source, R.id.unit, "field 'unit'");
    target.unit = finder.castView(view, R.id.unit, "field 'unit'");
    view = finder.findRequiredView(source, R.id.process, "field 'process'");
    target.process = finder.castView(view, R.id.process, "field 'process'");
    view = finder.findRequiredView(source, R.id.flag, "field 'flag'");
    target.flag = finder.castView(view, R.id.flag, "field 'flag'");
  }

  /**
   * Drops every view reference, so a holder kept after unbinding no longer holds on to the row's
   * views.
   */
  @Override public void unbind(T target) {
    target.leaveName = null;
    target.leaveTime = null;
    target.startTime = null;
    target.endTime = null;
    target.duration = null;
    target.reason = null;
    target.unit = null;
    target.process = null;
    target.flag = null;
  }
}
