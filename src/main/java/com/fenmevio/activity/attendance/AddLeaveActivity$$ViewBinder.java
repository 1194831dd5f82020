/*
 * Connects AddLeaveActivity's annotated fields to the views of its layout and routes clicks on
 * five of them to its onViewClicked method. bind looks up each id in the source, casts the view to
 * the field's type and stores it on the target, attaching a debouncing click listener where the
 * activity declares a handler. unbind clears the same sixteen fields afterward.
 */
package com.fenmevio.activity.attendance;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenmevio.R;

public class AddLeaveActivity$$ViewBinder<T extends AddLeaveActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: if an id is missing from the layout, findRequiredView fails, and the
   * quoted description names the field and method that could not be bound. The single view
   * variable is reused, so each listener must be attached right after its own lookup, before view
   * is reassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.leave_startTime, "field 'leaveStartTime' and method 'onViewClicked'");
    target.leaveStartTime = finder.castView(view, R.id.leave_startTime, "field 'leaveStartTime'");
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous debounced
    // click has been processed. Quick taps on the two date rows, commit, save or the client button
    // therefore reach onViewClicked once, and the activity tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.leave_endTime, "field 'leaveEndTime' and method 'onViewClicked'");
    target.leaveEndTime = finder.castView(view, R.id.leave_endTime, "field 'leaveEndTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // duration is bound with no handler because its text is written only by the activity's date
    // and loading logic, never typed.
    view = finder.findRequiredView(source, R.id.duration, "field 'duration'");
    target.duration = finder.castView(view, R.id.duration, "field 'duration'");
    view = finder.findRequiredView(source, R.id.leave_reason, "field 'leaveReason'");
    target.leaveReason = finder.castView(view, R.id.leave_reason, "field 'leaveReason'");
    view = finder.findRequiredView(source, R.id.startTimeTv, "field 'startTimeTv'");
    target.startTimeTv = finder.castView(view, R.id.startTimeTv, "field 'startTimeTv'");
    view = finder.findRequiredView(source, R.id.endTimeTv, "field 'endTimeTv'");
    target.endTimeTv = finder.castView(view, R.id.endTimeTv, "field 'endTimeTv'");
    view = finder.findRequiredView(source, R.id.commit, "field 'commit' and method 'onViewClicked'");
    target.commit = finder.castView(view, R.id.commit, "field 'commit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.post, "field 'post'");
    target.post = finder.castView(view, R.id.post, "field 'post'");
    view = finder.findRequiredView(source, R.id.postPhone, "field 'postPhone'");
    target.postPhone = finder.castView(view, R.id.postPhone, "field 'postPhone'");
    view = finder.findRequiredView(source, R.id.client, "field 'client'");
    target.client = finder.castView(view, R.id.client, "field 'client'");
    view = finder.findRequiredView(source, R.id.clientPost, "field 'clientPost'");
    target.clientPost = finder.castView(view, R.id.clientPost, "field 'clientPost'");
    view = finder.findRequiredView(source, R.id.clientPhone, "field 'clientPhone'");
    target.clientPhone = finder.castView(view, R.id.clientPhone, "field 'clientPhone'");
    view = finder.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
    target.save = finder.castView(view, R.id.save, "field 'save'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // process has no click handler; it only receives the adapter for the flow-process list once a
    // record is loaded.
    view = finder.findRequiredView(source, R.id.process, "field 'process'");
    target.process = finder.castView(view, R.id.process, "field 'process'");
    view = finder.findRequiredView(source, R.id.clientBtn, "field 'clientBtn' and method 'onViewClicked'");
    target.clientBtn = finder.castView(view, R.id.clientBtn, "field 'clientBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the field references are cleared, and listeners set in bind stay on the views. After this
   * runs, the activity sees null in every bound field.
   */
  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.leaveStartTime = null;
    target.leaveEndTime = null;
    target.duration = null;
    target.leaveReason = null;
    target.startTimeTv = null;
    target.endTimeTv = null;
    target.commit = null;
    target.post = null;
    target.postPhone = null;
    target.client = null;
    target.clientPost = null;
    target.clientPhone = null;
    target.save = null;
    target.process = null;
    target.clientBtn = null;
  }
}
