/*
 * Connects a MeasureActivity to its layout. bind looks up each view by resource id, casts it to
 * the type of the matching field and stores it on the target. It also routes clicks on the
 * button_sousuo and cecun views to target.onClick. unbind sets the same fields back to null, so
 * the two methods must change together whenever a bound field is added or removed.
 */
package com.fenmevio.gzznjklc.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenmevio.R;

/**
 * The bound T lets one binder serve MeasureActivity or a subclass, writing the package-private
 * fields directly from the same package.
 */
public class MeasureActivity$$ViewBinder<T extends MeasureActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the views are looked up in, and finder knows how to search it; target
   * receives every reference.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error built from the quoted description when the id is
    // missing from source, so each id listed here must exist in the layout. castView then converts
    // the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.spinner_sd, "field 'spinnerSD'");
    target.spinnerSD = finder.castView(view, R.id.spinner_sd, "field 'spinnerSD'");
    view = finder.findRequiredView(source, R.id.spinner_gzm, "field 'spinnerGZM'");
    target.spinnerGZM = finder.castView(view, R.id.spinner_gzm, "field 'spinnerGZM'");
    view = finder.findRequiredView(source, R.id.spinner_dm, "field 'spinnerDM'");
    target.spinnerDM = finder.castView(view, R.id.spinner_dm, "field 'spinnerDM'");
    view = finder.findRequiredView(source, R.id.spinner_cd, "field 'spinnerCD'");
    target.spinnerCD = finder.castView(view, R.id.spinner_cd, "field 'spinnerCD'");
    view = finder.findRequiredView(source, R.id.button_sousuo, "field 'findBluetooth' and method 'onClick'");
    target.findBluetooth = finder.castView(view, R.id.button_sousuo, "field 'findBluetooth'");
    // DebouncingOnClickListener filters out repeated clicks that arrive in quick succession, so a
    // fast double tap on the search button reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.button_jisuan, "field 'reckonResult'");
    target.reckonResult = finder.castView(view, R.id.button_jisuan, "field 'reckonResult'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listView'");
    target.listView = finder.castView(view, R.id.listview, "field 'listView'");
    view = finder.findRequiredView(source, R.id.spinner_device, "field 'deviceType'");
    target.deviceType = finder.castView(view, R.id.spinner_device, "field 'deviceType'");
    // The cecun button shares the same onClick target, and MeasureActivity tells the two buttons
    // apart by view id.
    view = finder.findRequiredView(source, R.id.cecun, "field 'gauge' and method 'onClick'");
    target.gauge = finder.castView(view, R.id.cecun, "field 'gauge'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.measure_lin_gauging, "field 'mLinearGauging'");
    target.mLinearGauging = finder.castView(view, R.id.measure_lin_gauging, "field 'mLinearGauging'");
    view = finder.findRequiredView(source, R.id.measure_lin_gaugingManual, "field 'mLinearGaugingManual'");
    target.mLinearGaugingManual = finder.castView(view, R.id.measure_lin_gaugingManual, "field 'mLinearGaugingManual'");
    view = finder.findRequiredView(source, R.id.measure_lin_item, "field 'mLinearItem'");
    target.mLinearItem = finder.castView(view, R.id.measure_lin_item, "field 'mLinearItem'");
    view = finder.findRequiredView(source, R.id.measure_lin_itemLittle, "field 'mLinearItemLittle'");
    target.mLinearItemLittle = finder.castView(view, R.id.measure_lin_itemLittle, "field 'mLinearItemLittle'");
    view = finder.findRequiredView(source, R.id.measure_iv_item, "field 'mImageItem'");
    target.mImageItem = finder.castView(view, R.id.measure_iv_item, "field 'mImageItem'");
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
  }

  /**
   * Only the fields are cleared here; the click listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.spinnerSD = null;
    target.spinnerGZM = null;
    target.spinnerDM = null;
    target.spinnerCD = null;
    target.findBluetooth = null;
    target.reckonResult = null;
    target.listView = null;
    target.deviceType = null;
    target.gauge = null;
    target.mLinearGauging = null;
    target.mLinearGaugingManual = null;
    target.mLinearItem = null;
    target.mLinearItemLittle = null;
    target.mImageItem = null;
    target.mTitleBar = null;
  }
}
