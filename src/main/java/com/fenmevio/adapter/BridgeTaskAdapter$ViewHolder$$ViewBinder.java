/*
 * Copies the eleven views of one bridge task row into the matching fields of a
 * BridgeTaskAdapter.ViewHolder, and clears them again later. bind looks up each id in the row
 * passed as source through the ButterKnife finder, and castView converts each found view to the
 * field's declared type. unbind sets every field back to null so the holder stops referencing the
 * row's views.
 */
package com.fenmevio.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenmevio.R;

public class BridgeTaskAdapter$ViewHolder$$ViewBinder<T extends BridgeTaskAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with an exception naming the quoted field when the id is
   * missing from the inflated layout, so the layout must contain all eleven ids before a holder is
   * built.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_bridge_task_num_title, "field 'numTitle'");
    target.numTitle = finder.castView(view, R.id.item_bridge_task_num_title, "field 'numTitle'");
    view = finder.findRequiredView(source, R.id.item_bridge_top_line, "field 'topLine'");
    // topLine is declared as a plain View, so the found view is assigned without a cast.
    target.topLine = view;
    view = finder.findRequiredView(source, R.id.item_bridge_task_num, "field 'numTv'");
    target.numTv = finder.castView(view, R.id.item_bridge_task_num, "field 'numTv'");
    view = finder.findRequiredView(source, R.id.item_bridge_task_name, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.item_bridge_task_name, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.item_bridge_task_manager, "field 'managerTv'");
    target.managerTv = finder.castView(view, R.id.item_bridge_task_manager, "field 'managerTv'");
    view = finder.findRequiredView(source, R.id.item_bridge_task_check_per, "field 'checkPerTv'");
    target.checkPerTv = finder.castView(view, R.id.item_bridge_task_check_per, "field 'checkPerTv'");
    view = finder.findRequiredView(source, R.id.checkPicBtn, "field 'checkPicBtn'");
    target.checkPicBtn = finder.castView(view, R.id.checkPicBtn, "field 'checkPicBtn'");
    view = finder.findRequiredView(source, R.id.supervisionLayout, "field 'supervisionLayout'");
    target.supervisionLayout = finder.castView(view, R.id.supervisionLayout, "field 'supervisionLayout'");
    view = finder.findRequiredView(source, R.id.supervisionName, "field 'supervisionName'");
    target.supervisionName = finder.castView(view, R.id.supervisionName, "field 'supervisionName'");
    view = finder.findRequiredView(source, R.id.supervisionTime, "field 'supervisionTime'");
    target.supervisionTime = finder.castView(view, R.id.supervisionTime, "field 'supervisionTime'");
    view = finder.findRequiredView(source, R.id.supervisionBtn, "field 'supervisionBtn'");
    target.supervisionBtn = finder.castView(view, R.id.supervisionBtn, "field 'supervisionBtn'");
  }

  /**
   * Nulls exactly the fields that bind fills, so a field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.numTitle = null;
    target.topLine = null;
    target.numTv = null;
    target.nameTv = null;
    target.managerTv = null;
    target.checkPerTv = null;
    target.checkPicBtn = null;
    target.supervisionLayout = null;
    target.supervisionName = null;
    target.supervisionTime = null;
    target.supervisionBtn = null;
  }
}
