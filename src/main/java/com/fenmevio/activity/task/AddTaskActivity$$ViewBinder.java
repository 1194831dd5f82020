/*
 * Attaches the task-dispatch screen's views to the target's fields and sets up its click handling.
 * bind looks up each view by resource id in the source through the Finder, casts it to the field's
 * declared type and stores it. The four clickable rows and the submit button also get a listener
 * that forwards to target.onClick, so a single method receives every click and switches on the
 * view id. unbind clears the same twelve fields, so it pairs with an earlier bind on the same
 * target.
 */
package com.fenmevio.activity.task;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenmevio.R;

public class AddTaskActivity$$ViewBinder<T extends com.fenmevio.activity.task.AddTaskActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView treats a missing id as an error rather than leaving the field null. The
    // description string names the field in that error, so a layout change that drops an id shows
    // up when the screen is bound.
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.taskAdd_name, "field 'mEtTaskAddName'");
    target.mEtTaskAddName = finder.castView(view, R.id.taskAdd_name, "field 'mEtTaskAddName'");
    view = finder.findRequiredView(source, R.id.siteAddBtn, "field 'mSiteAddBtn' and method 'onClick'");
    target.mSiteAddBtn = finder.castView(view, R.id.siteAddBtn, "field 'mSiteAddBtn'");
    // This listener goes on the view that was just stored in mSiteAddBtn. The debouncing listener
    // ignores rapid repeat taps, so one tap cannot open the site selector twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.taskAdd_info, "field 'mEtTaskAddInfo'");
    target.mEtTaskAddInfo = finder.castView(view, R.id.taskAdd_info, "field 'mEtTaskAddInfo'");
    view = finder.findRequiredView(source, R.id.site, "field 'mTvSite'");
    target.mTvSite = finder.castView(view, R.id.site, "field 'mTvSite'");
    view = finder.findRequiredView(source, R.id.taskAdd_team, "field 'mTaskAddTeamBtn' and method 'onClick'");
    target.mTaskAddTeamBtn = finder.castView(view, R.id.taskAdd_team, "field 'mTaskAddTeamBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.team, "field 'mTvTeam'");
    target.mTvTeam = finder.castView(view, R.id.team, "field 'mTvTeam'");
    view = finder.findRequiredView(source, R.id.taskAdd_startTime, "field 'mTaskAddStartTimeBtn' and method 'onClick'");
    target.mTaskAddStartTimeBtn = finder.castView(view, R.id.taskAdd_startTime, "field 'mTaskAddStartTimeBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.startTime, "field 'mTvStartTime'");
    target.mTvStartTime = finder.castView(view, R.id.startTime, "field 'mTvStartTime'");
    view = finder.findRequiredView(source, R.id.taskAdd_endTime, "field 'mTaskAddEndTimeBtn' and method 'onClick'");
    target.mTaskAddEndTimeBtn = finder.castView(view, R.id.taskAdd_endTime, "field 'mTaskAddEndTimeBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.endTime, "field 'mTvEndTime'");
    target.mTvEndTime = finder.castView(view, R.id.endTime, "field 'mTvEndTime'");
    view = finder.findRequiredView(source, R.id.taskAdd_commit, "field 'mTaskAddBtn' and method 'onClick'");
    target.mTaskAddBtn = finder.castView(view, R.id.taskAdd_commit, "field 'mTaskAddBtn'");
    // Debouncing matters most here: a double tap on submit would otherwise stack two confirmation
    // dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // unbind sets every field bound above back to null so the target no longer holds the views.
    // The click listeners stay on the views themselves.
    target.mTitleBar = null;
    target.mEtTaskAddName = null;
    target.mSiteAddBtn = null;
    target.mEtTaskAddInfo = null;
    target.mTvSite = null;
    target.mTaskAddTeamBtn = null;
    target.mTvTeam = null;
    target.mTaskAddStartTimeBtn = null;
    target.mTvStartTime = null;
    target.mTaskAddEndTimeBtn = null;
    target.mTvEndTime = null;
    target.mTaskAddBtn = null;
  }
}
