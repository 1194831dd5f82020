/*
 * Wires the views of TaskAddTeamActivity's layout into its fields: bind looks up each required id
 * in source, casts it to the field's type and stores it on target, and unbind sets the same fields
 * back to null. The team_btn view also gets a click listener that forwards to target.onClick.
 */
package com.fenmevio.activity.task;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenmevio.R;

public class TaskAddTeamActivity$$ViewBinder<T extends TaskAddTeamActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.sp_org, "field 'mSpinnerOrg'");
    target.mSpinnerOrg = finder.castView(view, R.id.sp_org, "field 'mSpinnerOrg'");
    view = finder.findRequiredView(source, R.id.sp_dept, "field 'mSpinnerDept'");
    target.mSpinnerDept = finder.castView(view, R.id.sp_dept, "field 'mSpinnerDept'");
    view = finder.findRequiredView(source, R.id.sp_line, "field 'mSpinnerLine'");
    target.mSpinnerLine = finder.castView(view, R.id.sp_line, "field 'mSpinnerLine'");
    view = finder.findRequiredView(source, R.id.sp_team, "field 'mSpinnerTeam'");
    target.mSpinnerTeam = finder.castView(view, R.id.sp_team, "field 'mSpinnerTeam'");
    // The description names both the field and the click method, so a missing team_btn is reported
    // for both bindings in a single error.
    view = finder.findRequiredView(source, R.id.team_btn, "field 'mTeamTypeBtn' and method 'onClick'");
    target.mTeamTypeBtn = finder.castView(view, R.id.team_btn, "field 'mTeamTypeBtn'");
    // DebouncingOnClickListener drops clicks that arrive right after a handled one, so a quick
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.deptLin, "field 'deptLin'");
    target.deptLin = finder.castView(view, R.id.deptLin, "field 'deptLin'");
  }

  /**
   * Clears every field set in bind so the activity holds no view references afterwards.
   */
  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mSpinnerOrg = null;
    target.mSpinnerDept = null;
    target.mSpinnerLine = null;
    target.mSpinnerTeam = null;
    target.mTeamTypeBtn = null;
    target.deptLin = null;
  }
}
