/*
 * Connects the views of a QuerySelectActivity layout to the activity's fields and click handler,
 * and later releases them. bind looks up each view by its resource id in the given source, casts
 * it to the field's type and stores it on the target. The four buttons also get a listener that
 * forwards their clicks to the target's single onClick method. unbind is meant to follow bind once
 * the views are no longer needed, and sets every field that bind filled back to null.
 */
package com.fenmevio.gzznjklc.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenmevio.R;
import com.fenmevio.view.TitleBar;

public class QuerySelectActivity$$ViewBinder<T extends QuerySelectActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so binding stops
    // at the first view missing from the layout.
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.query_listview, "field 'listView'");
    target.listView = finder.castView(view, R.id.query_listview, "field 'listView'");
    view = finder.findRequiredView(source, R.id.spinner_sd, "field 'sdSpinner'");
    target.sdSpinner = finder.castView(view, R.id.spinner_sd, "field 'sdSpinner'");
    view = finder.findRequiredView(source, R.id.spinner_gzm, "field 'gzmSpinner'");
    target.gzmSpinner = finder.castView(view, R.id.spinner_gzm, "field 'gzmSpinner'");
    view = finder.findRequiredView(source, R.id.spinner_dm, "field 'dmSpinner'");
    target.dmSpinner = finder.castView(view, R.id.spinner_dm, "field 'dmSpinner'");
    view = finder.findRequiredView(source, R.id.spinner_cd, "field 'cdSpinner'");
    target.cdSpinner = finder.castView(view, R.id.spinner_cd, "field 'cdSpinner'");
    view = finder.findRequiredView(source, R.id.jiancezhi, "field 'jiancezhi' and method 'onClick'");
    target.jiancezhi = finder.castView(view, R.id.jiancezhi, "field 'jiancezhi'");
    // DebouncingOnClickListener drops further clicks until it re-enables itself, so a rapid double
    // tap reaches onClick once; one onClick serves all four buttons and tells them apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.chazhi, "field 'chazhi' and method 'onClick'");
    target.chazhi = finder.castView(view, R.id.chazhi, "field 'chazhi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.leijizhi, "field 'leijizhi' and method 'onClick'");
    target.leijizhi = finder.castView(view, R.id.leijizhi, "field 'leijizhi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sulvzhi, "field 'sulvzhi' and method 'onClick'");
    target.sulvzhi = finder.castView(view, R.id.sulvzhi, "field 'sulvzhi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clearing these fields lets the views go with the layout; the click listeners stay attached to
   * the views themselves.
   */
  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.listView = null;
    target.sdSpinner = null;
    target.gzmSpinner = null;
    target.dmSpinner = null;
    target.cdSpinner = null;
    target.jiancezhi = null;
    target.chazhi = null;
    target.leijizhi = null;
    target.sulvzhi = null;
  }
}
