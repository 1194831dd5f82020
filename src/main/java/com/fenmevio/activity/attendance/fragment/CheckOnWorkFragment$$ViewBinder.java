/*
 * Connects CheckOnWorkFragment's annotated fields and its click handler to the views of an
 * inflated layout, and clears those fields again. bind looks up each view id in source, casts the
 * view to the field's declared type and stores it on target. The two clickable views also send
 * their clicks to the target's single onViewClicked handler, which tells them apart by view id.
 * unbind nulls the same ten fields so the target no longer holds the layout's views.
 */
package com.fenmevio.activity.attendance.fragment;

import android.view.View;

import com.fenmevio.R;

public class CheckOnWorkFragment$$ViewBinder<T extends com.fenmevio.activity.attendance.fragment.CheckOnWorkFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from source, so
    // every id listed here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.location, "field 'locationTv'");
    target.locationTv = finder.castView(view, R.id.location, "field 'locationTv'");
    view = finder.findRequiredView(source, R.id.checkOnWorkList, "field 'checkOnWorkList'");
    target.checkOnWorkList = finder.castView(view, R.id.checkOnWorkList, "field 'checkOnWorkList'");
    // This view is both stored in a field and given a click listener. The shared view variable is
    // reused for each lookup, so the listener must be set before the variable is reassigned.
    view = finder.findRequiredView(source, R.id.timeSelectBtn, "field 'timeSelect' and method 'onViewClicked'");
    target.timeSelect = finder.castView(view, R.id.timeSelectBtn, "field 'timeSelect'");
    // The debouncing wrapper drops taps that arrive before it re-enables itself, so a rapid double
    // tap yields one onViewClicked call.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.attendanceBtn, "field 'attendanceBtn' and method 'onViewClicked'");
    target.attendanceBtn = finder.castView(view, R.id.attendanceBtn, "field 'attendanceBtn'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.attendanceLin, "field 'attendanceLin'");
    target.attendanceLin = finder.castView(view, R.id.attendanceLin, "field 'attendanceLin'");
    view = finder.findRequiredView(source, R.id.historyLin, "field 'historyLin'");
    target.historyLin = finder.castView(view, R.id.historyLin, "field 'historyLin'");
    view = finder.findRequiredView(source, R.id.userNameStr, "field 'userNameStrTv'");
    target.userNameStrTv = finder.castView(view, R.id.userNameStr, "field 'userNameStrTv'");
    view = finder.findRequiredView(source, R.id.username, "field 'usernameTv'");
    target.usernameTv = finder.castView(view, R.id.username, "field 'usernameTv'");
    view = finder.findRequiredView(source, R.id.person_iv, "field 'personIv'");
    target.personIv = finder.castView(view, R.id.person_iv, "field 'personIv'");
  }

  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.locationTv = null;
    target.checkOnWorkList = null;
    target.timeSelect = null;
    target.attendanceBtn = null;
    target.attendanceLin = null;
    target.historyLin = null;
    target.userNameStrTv = null;
    target.usernameTv = null;
    target.personIv = null;
  }
}
