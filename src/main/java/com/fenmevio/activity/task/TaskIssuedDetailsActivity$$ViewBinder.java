/*
 * Resolves each required view of TaskIssuedDetailsActivity's layout, stores it in the matching
 * field of the target, and routes the two clickable views to the activity's single onClick
 * handler. bind must run after the content view is set so the lookups succeed. unbind clears every
 * field that bind assigned, so the two methods must change together when a field is added or
 * removed.
 */
package com.fenmevio.activity.task;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenmevio.R;
import com.fenmevio.view.TitleBar;

public class TaskIssuedDetailsActivity$$ViewBinder<T extends TaskIssuedDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is missing from source, and
    // castView then casts to the field's declared type, so a layout mismatch shows up at bind time
    // rather than later.
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.taskIssued_name, "field 'mTvIssuedName'");
    target.mTvIssuedName = finder.castView(view, R.id.taskIssued_name, "field 'mTvIssuedName'");
    view = finder.findRequiredView(source, R.id.taskIssued_info, "field 'mTvIssuedInfo'");
    target.mTvIssuedInfo = finder.castView(view, R.id.taskIssued_info, "field 'mTvIssuedInfo'");
    view = finder.findRequiredView(source, R.id.taskIssued_part, "field 'mTvIssuedSite'");
    target.mTvIssuedSite = finder.castView(view, R.id.taskIssued_part, "field 'mTvIssuedSite'");
    view = finder.findRequiredView(source, R.id.team, "field 'mTvTeam'");
    target.mTvTeam = finder.castView(view, R.id.team, "field 'mTvTeam'");
    view = finder.findRequiredView(source, R.id.startTime, "field 'mTvStartTime'");
    target.mTvStartTime = finder.castView(view, R.id.startTime, "field 'mTvStartTime'");
    view = finder.findRequiredView(source, R.id.endTime, "field 'mTvEndTime'");
    target.mTvEndTime = finder.castView(view, R.id.endTime, "field 'mTvEndTime'");
    // The daily entry and the send button both call target.onClick, which tells them apart by view
    // id.
    view = finder.findRequiredView(source, R.id.taskIssued_daily, "field 'mIssuedDailyBtn' and method 'onClick'");
    target.mIssuedDailyBtn = finder.castView(view, R.id.taskIssued_daily, "field 'mIssuedDailyBtn'");
    // The debouncing listener drops repeat clicks that arrive in quick succession before
    // forwarding to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.task_send, "field 'taskSend' and method 'onClick'");
    target.taskSend = finder.castView(view, R.id.task_send, "field 'taskSend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_isSend, "field 'mTvIsSend'");
    target.mTvIsSend = finder.castView(view, R.id.tv_isSend, "field 'mTvIsSend'");
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mTvIssuedName = null;
    target.mTvIssuedInfo = null;
    target.mTvIssuedSite = null;
    target.mTvTeam = null;
    target.mTvStartTime = null;
    target.mTvEndTime = null;
    target.mIssuedDailyBtn = null;
    target.taskSend = null;
    target.mTvIsSend = null;
  }
}
