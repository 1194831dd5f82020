/*
 * Wires each view field of MixingTechAdapter.ViewHolder to its id inside the row view it is given
 * and clears those fields again. bind looks up the ids one after another through the finder, which
 * raises an error naming the quoted field if a view is absent, then casts each view to the field's
 * declared type; unbind sets all nine fields back to null.
 */
package com.fenmevio.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenmevio.R;

public class MixingTechAdapter$ViewHolder$$ViewBinder<T extends MixingTechAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every id here is required, so the row layout must contain all nine, R.id.icon included, or
    // binding fails when the holder is built.
    view = finder.findRequiredView(source, R.id.carId, "field 'carId'");
    target.carId = finder.castView(view, R.id.carId, "field 'carId'");
    view = finder.findRequiredView(source, R.id.transportNum, "field 'transportNum'");
    target.transportNum = finder.castView(view, R.id.transportNum, "field 'transportNum'");
    // Ids and field names differ in places: R.id.transportMessage fills tranMessage,
    // R.id.realTransport fills realTran, R.id.techStatus fills status and R.id.resultMessage fills
    // resultMsg; the quoted text always names the field.
    view = finder.findRequiredView(source, R.id.transportMessage, "field 'tranMessage'");
    target.tranMessage = finder.castView(view, R.id.transportMessage, "field 'tranMessage'");
    view = finder.findRequiredView(source, R.id.startTime, "field 'startTime'");
    target.startTime = finder.castView(view, R.id.startTime, "field 'startTime'");
    view = finder.findRequiredView(source, R.id.endTime, "field 'endTime'");
    target.endTime = finder.castView(view, R.id.endTime, "field 'endTime'");
    view = finder.findRequiredView(source, R.id.realTransport, "field 'realTran'");
    target.realTran = finder.castView(view, R.id.realTransport, "field 'realTran'");
    view = finder.findRequiredView(source, R.id.techStatus, "field 'status'");
    target.status = finder.castView(view, R.id.techStatus, "field 'status'");
    view = finder.findRequiredView(source, R.id.resultMessage, "field 'resultMsg'");
    target.resultMsg = finder.castView(view, R.id.resultMessage, "field 'resultMsg'");
    view = finder.findRequiredView(source, R.id.icon, "field 'icon'");
    target.icon = finder.castView(view, R.id.icon, "field 'icon'");
  }

  /**
   * Mirrors bind field for field, so a holder keeps no view references after it is unbound.
   */
  @Override public void unbind(T target) {
    target.carId = null;
    target.transportNum = null;
    target.tranMessage = null;
    target.startTime = null;
    target.endTime = null;
    target.realTran = null;
    target.status = null;
    target.resultMsg = null;
    target.icon = null;
  }
}
