/*
 * Binds the detail activity's eight views by id into its fields: title bar, month label, calendar,
 * count list, name, number, position text and circular avatar. Each lookup uses findRequiredView,
 * which fails with the named field when the id is missing from the inflated layout. castView then
 * converts each view to the field's declared type. unbind clears all eight fields so the activity
 * keeps no view references after teardown.
 */
package com.fenmevio.activity.attendance;

import android.view.View;

import butterknife.ButterKnife;

import com.fenmevio.R;

public class AttendanceCountDetailActivity$$ViewBinder<T extends AttendanceCountDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.monthTv, "field 'mMonthTv'");
    target.mMonthTv = finder.castView(view, R.id.monthTv, "field 'mMonthTv'");
    view = finder.findRequiredView(source, R.id.calendarView, "field 'mCalendarView'");
    target.mCalendarView = finder.castView(view, R.id.calendarView, "field 'mCalendarView'");
    view = finder.findRequiredView(source, R.id.countList, "field 'countList'");
    target.countList = finder.castView(view, R.id.countList, "field 'countList'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.num, "field 'num'");
    target.num = finder.castView(view, R.id.num, "field 'num'");
    view = finder.findRequiredView(source, R.id.post, "field 'post'");
    target.post = finder.castView(view, R.id.post, "field 'post'");
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
  }

  @Override
  public void unbind(T target) {
    target.mTitleBar = null;
    target.mMonthTv = null;
    target.mCalendarView = null;
    target.countList = null;
    target.name = null;
    target.num = null;
    target.post = null;
    target.image = null;
  }
}
