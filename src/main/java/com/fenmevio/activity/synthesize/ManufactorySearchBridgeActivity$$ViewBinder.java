/*
 * Binds the bridge search screen's title bar, two sheet buttons and two header layouts onto the
 * activity, and routes both buttons' clicks to its onClick. unbind clears the same five fields.
 */
package com.fenmevio.activity.synthesize;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenmevio.R;
import com.fenmevio.view.TitleBar;

public class ManufactorySearchBridgeActivity$$ViewBinder<T extends ManufactorySearchBridgeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
    // The description names both the field and the method because this view serves both; a missing
    // id fails here before any listener is attached.
    view = finder.findRequiredView(source, R.id.title_sheet_one, "field 'headSheetOne' and method 'onClick'");
    target.headSheetOne = finder.castView(view, R.id.title_sheet_one, "field 'headSheetOne'");
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding the view to
    // target.onClick, which tells the two buttons apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_sheet_two, "field 'headSheetTwo' and method 'onClick'");
    target.headSheetTwo = finder.castView(view, R.id.title_sheet_two, "field 'headSheetTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.team_search_head_one, "field 'headViewOne'");
    target.headViewOne = finder.castView(view, R.id.team_search_head_one, "field 'headViewOne'");
    view = finder.findRequiredView(source, R.id.team_search_head_two, "field 'headViewTwo'");
    target.headViewTwo = finder.castView(view, R.id.team_search_head_two, "field 'headViewTwo'");
  }

  /**
   * Only the fields are cleared; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.headSheetOne = null;
    target.headSheetTwo = null;
    target.headViewOne = null;
    target.headViewTwo = null;
  }
}
