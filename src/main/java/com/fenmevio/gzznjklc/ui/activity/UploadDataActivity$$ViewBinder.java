/*
 * Fills UploadDataActivity's title bar, radio group, three radio buttons and view pager fields
 * from the layout by id. On unbind it sets all six fields back to null, so the activity no longer
 * refers to those views.
 */
package com.fenmevio.gzznjklc.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.fenmevio.R;
import com.fenmevio.view.TitleBar;

public class UploadDataActivity$$ViewBinder<T extends UploadDataActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Views are looked up one at a time in source; a view that is missing or of another type fails
   * with a message that quotes the field name. Note that btn_sl feeds btnSL, btn_gd feeds btnGD
   * and btn_db feeds btnDB.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.<TitleBar>castView(view, R.id.titleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'");
    target.radioGroup = finder.<RadioGroup>castView(view, R.id.radioGroup, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.btn_sl, "field 'btnSL'");
    target.btnSL = finder.<RadioButton>castView(view, R.id.btn_sl, "field 'btnSL'");
    view = finder.findRequiredView(source, R.id.btn_gd, "field 'btnGD'");
    target.btnGD = finder.<RadioButton>castView(view, R.id.btn_gd, "field 'btnGD'");
    view = finder.findRequiredView(source, R.id.btn_db, "field 'btnDB'");
    target.btnDB = finder.<RadioButton>castView(view, R.id.btn_db, "field 'btnDB'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.<ViewPager>castView(view, R.id.viewPager, "field 'viewPager'");
  }

  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.radioGroup = null;
    target.btnSL = null;
    target.btnGD = null;
    target.btnDB = null;
    target.viewPager = null;
  }
}
