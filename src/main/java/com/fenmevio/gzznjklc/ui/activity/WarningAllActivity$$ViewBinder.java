/*
 * Assigns WarningAllActivity's title bar, spinner, tab layout and view pager fields from the
 * layout by id, and nulls all four on unbind.
 */
package com.fenmevio.gzznjklc.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Spinner;

import butterknife.ButterKnife;

import com.fenmevio.R;
import com.fenmevio.view.TitleBar;

public class WarningAllActivity$$ViewBinder<T extends WarningAllActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup fails with a message quoting the field name if the view is missing or cannot be
   * cast to the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.<TitleBar>castView(view, R.id.titleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.mSpinner, "field 'mSpinner'");
    target.mSpinner = finder.<Spinner>castView(view, R.id.mSpinner, "field 'mSpinner'");
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.<TabLayout>castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.<ViewPager>castView(view, R.id.viewPager, "field 'viewPager'");
  }

  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mSpinner = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
