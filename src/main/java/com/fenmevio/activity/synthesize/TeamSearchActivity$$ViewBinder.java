/*
 * Wires the activity's layout views into its fields, routes clicks on five of them to the
 * activity's single onClick handler, and clears those fields again on unbind. bind looks up each
 * view through the ButterKnife finder, which fails when a required view is missing, and casts it
 * to the field's type. For the clickable views it also installs a debouncing listener, so rapid
 * repeated taps are collapsed before they reach onClick. unbind nulls the same fifteen fields so
 * the activity stops holding view references.
 */
package com.fenmevio.activity.synthesize;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenmevio.R;

public class TeamSearchActivity$$ViewBinder<T extends TeamSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local reference is reused for every lookup. Each pair finds the view and then casts it,
    // and the quoted description only labels the error raised when the view is absent or of the
    // wrong type.
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.team_search_head_one, "field 'headViewOne'");
    target.headViewOne = finder.castView(view, R.id.team_search_head_one, "field 'headViewOne'");
    view = finder.findRequiredView(source, R.id.team_search_head_two, "field 'headViewTwo'");
    target.headViewTwo = finder.castView(view, R.id.team_search_head_two, "field 'headViewTwo'");
    view = finder.findRequiredView(source, R.id.team_search_head_three, "field 'headViewThree'");
    target.headViewThree = finder.castView(view, R.id.team_search_head_three, "field 'headViewThree'");
    view = finder.findRequiredView(source, R.id.team_time_view, "field 'timeView'");
    target.timeView = finder.castView(view, R.id.team_time_view, "field 'timeView'");
    // The description names both a field and a method because this view also feeds the click
    // handler; the listener is attached to the same view that was just found and stored.
    view = finder.findRequiredView(source, R.id.title_sheet_one, "field 'headSheetOne' and method 'onClick'");
    target.headSheetOne = finder.castView(view, R.id.title_sheet_one, "field 'headSheetOne'");
    // Passes the clicked view through unchanged, so the activity's onClick can switch on its id to
    // tell the five clickable views apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_sheet_three, "field 'headSheetThree' and method 'onClick'");
    target.headSheetThree = finder.castView(view, R.id.title_sheet_three, "field 'headSheetThree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_sheet_four, "field 'headSheetFour' and method 'onClick'");
    target.headSheetFour = finder.castView(view, R.id.title_sheet_four, "field 'headSheetFour'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The four spinners get no click binding; their selection listeners are attached later by the
    // activity as each level's data arrives.
    view = finder.findRequiredView(source, R.id.sp_org, "field 'mSpinnerOrg'");
    target.mSpinnerOrg = finder.castView(view, R.id.sp_org, "field 'mSpinnerOrg'");
    view = finder.findRequiredView(source, R.id.sp_dept, "field 'mSpinnerDept'");
    target.mSpinnerDept = finder.castView(view, R.id.sp_dept, "field 'mSpinnerDept'");
    view = finder.findRequiredView(source, R.id.sp_line, "field 'mSpinnerLine'");
    target.mSpinnerLine = finder.castView(view, R.id.sp_line, "field 'mSpinnerLine'");
    view = finder.findRequiredView(source, R.id.sp_team, "field 'mSpinnerTeam'");
    target.mSpinnerTeam = finder.castView(view, R.id.sp_team, "field 'mSpinnerTeam'");
    view = finder.findRequiredView(source, R.id.sp_starttime, "field 'mStartDate' and method 'onClick'");
    target.mStartDate = finder.castView(view, R.id.sp_starttime, "field 'mStartDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sp_endtime, "field 'mEndDate' and method 'onClick'");
    target.mEndDate = finder.castView(view, R.id.sp_endtime, "field 'mEndDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lv_team_search, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.lv_team_search, "field 'mListView'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields assigned in bind; a field added to bind must also be nulled here,
    // or the activity keeps a stale view after unbinding.
    target.mTitleBar = null;
    target.headViewOne = null;
    target.headViewTwo = null;
    target.headViewThree = null;
    target.timeView = null;
    target.headSheetOne = null;
    target.headSheetThree = null;
    target.headSheetFour = null;
    target.mSpinnerOrg = null;
    target.mSpinnerDept = null;
    target.mSpinnerLine = null;
    target.mSpinnerTeam = null;
    target.mStartDate = null;
    target.mEndDate = null;
    target.mListView = null;
  }
}
