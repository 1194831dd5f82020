/*
 * Looks up each view that RegisterTeamActivity needs in the given source, casts it, and stores it
 * in the matching field of the target. It also routes clicks on the team button to the target's
 * onClick through a debouncing listener. bind must run before the activity reads any of these
 * fields. findRequiredView fails when an id is absent, and the quoted description names the field
 * it was looking for.
 */
package com.fenmevio.activity.register;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenmevio.R;
import com.fenmevio.view.TitleBar;

public class RegisterTeamActivity$$ViewBinder<T extends com.fenmevio.activity.register.RegisterTeamActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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
    // One lookup feeds both the field and the click listener, so its description names both.
    view = finder.findRequiredView(source, R.id.team_btn, "field 'mTeamTypeBtn' and method 'onClick'");
    target.mTeamTypeBtn = finder.castView(view, R.id.team_btn, "field 'mTeamTypeBtn'");
    // DebouncingOnClickListener ignores repeat taps in quick succession, so a fast double tap sets
    // the result and finishes the activity only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.deptLin, "field 'deptLin'");
    target.deptLin = finder.castView(view, R.id.deptLin, "field 'deptLin'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every bound field lets the views be released with the activity; after unbind the
    // target must not read them.
    target.mTitleBar = null;
    target.mSpinnerOrg = null;
    target.mSpinnerDept = null;
    target.mSpinnerLine = null;
    target.mSpinnerTeam = null;
    target.mTeamTypeBtn = null;
    target.deptLin = null;
  }
}
