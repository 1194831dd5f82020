/*
 * Fills SelectChartActivity's chart and title bar fields from its layout by id, and clears both
 * fields on unbind.
 */
package com.fenmevio.gzznjklc.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.LineChart;
import com.fenmevio.R;
import com.fenmevio.view.TitleBar;

public class SelectChartActivity$$ViewBinder<T extends SelectChartActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up by id in source and then cast to the field's type; the quoted field
   * name identifies the field if the view is missing or of another type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mChart, "field 'mChart'");
    target.mChart = finder.<LineChart>castView(view, R.id.mChart, "field 'mChart'");
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.<TitleBar>castView(view, R.id.titleBar, "field 'mTitleBar'");
  }

  @Override public void unbind(T target) {
    target.mChart = null;
    target.mTitleBar = null;
  }
}
