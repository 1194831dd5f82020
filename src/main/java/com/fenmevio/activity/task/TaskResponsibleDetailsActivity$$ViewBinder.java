/*
 * Binds the task-details screen's title bar, text views, log entry row and complete button to the
 * activity's fields by view id. The log row and the complete button also get click listeners that
 * both forward to the activity's single onClick. unbind clears each of the fields again.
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

public class TaskResponsibleDetailsActivity$$ViewBinder<T extends TaskResponsibleDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.taskResponsible_name, "field 'mTvResponsibleName'");
    target.mTvResponsibleName = finder.castView(view, R.id.taskResponsible_name, "field 'mTvResponsibleName'");
    view = finder.findRequiredView(source, R.id.taskResponsible_info, "field 'mTvResponsibleInfo'");
    target.mTvResponsibleInfo = finder.castView(view, R.id.taskResponsible_info, "field 'mTvResponsibleInfo'");
    view = finder.findRequiredView(source, R.id.taskResponsible_part, "field 'mTvResponsibleSite'");
    target.mTvResponsibleSite = finder.castView(view, R.id.taskResponsible_part, "field 'mTvResponsibleSite'");
    view = finder.findRequiredView(source, R.id.createName, "field 'mTvCreateName'");
    target.mTvCreateName = finder.castView(view, R.id.createName, "field 'mTvCreateName'");
    view = finder.findRequiredView(source, R.id.startTime, "field 'mTvStartTime'");
    target.mTvStartTime = finder.castView(view, R.id.startTime, "field 'mTvStartTime'");
    view = finder.findRequiredView(source, R.id.endTime, "field 'mTvEndTime'");
    target.mTvEndTime = finder.castView(view, R.id.endTime, "field 'mTvEndTime'");
    // The log row is bound both as a field and as a click source. DebouncingOnClickListener drops
    // a second click that arrives before the first has been delivered.
    view = finder.findRequiredView(source, R.id.taskResponsible_daily, "field 'mResponsibleDailyBtn' and method 'onClick'");
    target.mResponsibleDailyBtn = finder.castView(view, R.id.taskResponsible_daily, "field 'mResponsibleDailyBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The complete button shares the same forwarding onClick, so the activity tells the two apart
    // by view id.
    view = finder.findRequiredView(source, R.id.task_complete, "field 'mTaskCompleteBtn' and method 'onClick'");
    target.mTaskCompleteBtn = finder.castView(view, R.id.task_complete, "field 'mTaskCompleteBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_isSend, "field 'mTvIsSend'");
    target.mTvIsSend = finder.castView(view, R.id.tv_isSend, "field 'mTvIsSend'");
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mTvResponsibleName = null;
    target.mTvResponsibleInfo = null;
    target.mTvResponsibleSite = null;
    target.mTvCreateName = null;
    target.mTvStartTime = null;
    target.mTvEndTime = null;
    target.mResponsibleDailyBtn = null;
    target.mTaskCompleteBtn = null;
    target.mTvIsSend = null;
  }
}
