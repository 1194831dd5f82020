/*
 * Connects LeaveDetailsActivity's title bar, eleven detail TextViews and process list to views
 * found in the given source. bind resolves each id in turn with findRequiredView, then castView
 * converts the view to the field's declared type: TitleBar, TextView for the detail fields and
 * MyListView for the process list. unbind clears the same thirteen fields, so the activity keeps
 * no view references after unbinding.
 */
package com.fenmevio.activity.attendance;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenmevio.R;
import com.fenmevio.view.MyListView;
import com.fenmevio.view.TitleBar;

public class LeaveDetailsActivity$$ViewBinder<T extends com.fenmevio.activity.attendance.LeaveDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted string names the field in the error raised when the id is missing or the view has
    // the wrong type.
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.userNameStr, "field 'userNameStr'");
    target.userNameStr = finder.castView(view, R.id.userNameStr, "field 'userNameStr'");
    view = finder.findRequiredView(source, R.id.status, "field 'status'");
    target.status = finder.castView(view, R.id.status, "field 'status'");
    view = finder.findRequiredView(source, R.id.startTimeTv, "field 'startTimeTv'");
    target.startTimeTv = finder.castView(view, R.id.startTimeTv, "field 'startTimeTv'");
    view = finder.findRequiredView(source, R.id.endTimeTv, "field 'endTimeTv'");
    target.endTimeTv = finder.castView(view, R.id.endTimeTv, "field 'endTimeTv'");
    view = finder.findRequiredView(source, R.id.duration, "field 'duration'");
    target.duration = finder.castView(view, R.id.duration, "field 'duration'");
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
    // The layout id leave_reason differs from the field name leaveReason. The binding goes by id,
    // so a rename on either side must keep this pair in step.
    view = finder.findRequiredView(source, R.id.leave_reason, "field 'leaveReason'");
    target.leaveReason = finder.castView(view, R.id.leave_reason, "field 'leaveReason'");
    // The process id maps to processListView, which the activity fills with a TraceListAdapter
    // once details load.
    view = finder.findRequiredView(source, R.id.process, "field 'processListView'");
    target.processListView = finder.castView(view, R.id.process, "field 'processListView'");
  }

  /**
   * unbind must null every field that bind sets. A field added to bind without a matching line
   * here would keep its view after unbinding.
   */
  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.userNameStr = null;
    target.status = null;
    target.startTimeTv = null;
    target.endTimeTv = null;
    target.duration = null;
    target.post = null;
    target.postPhone = null;
    target.client = null;
    target.clientPost = null;
    target.clientPhone = null;
    target.leaveReason = null;
    target.processListView = null;
  }
}
