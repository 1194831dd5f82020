/*
 * Finds the required tabLayout view in the source and casts it into the activity's mTabLayout
 * field, failing with that field name if the view is absent; unbind nulls the field again.
 */
package com.fenmevio.activity.attendance;

import android.view.View;

import butterknife.ButterKnife;

import com.fenmevio.R;

public class AttendanceActivity$$ViewBinder<T extends AttendanceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tabLayout, "field 'mTabLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mTabLayout = null;
  }
}
