/*
 * Wires the seven view fields of MixingTransportAdapter.ViewHolder to their ids in a row view and
 * releases them again. Each findRequiredView call raises an error naming the quoted field if its
 * id is missing, and castView converts the view to the field's type; unbind nulls the same seven
 * fields so the holder no longer holds the row's views.
 */
package com.fenmevio.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenmevio.R;

public class MixingTransportAdapter$ViewHolder$$ViewBinder<T extends MixingTransportAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.carId, "field 'carId'");
    target.carId = finder.castView(view, R.id.carId, "field 'carId'");
    view = finder.findRequiredView(source, R.id.transportNum, "field 'transportNum'");
    target.transportNum = finder.castView(view, R.id.transportNum, "field 'transportNum'");
    // The quoted text names the field, not the id: R.id.transportMessage fills tranMessage and
    // R.id.realTransport fills realTran.
    view = finder.findRequiredView(source, R.id.transportMessage, "field 'tranMessage'");
    target.tranMessage = finder.castView(view, R.id.transportMessage, "field 'tranMessage'");
    view = finder.findRequiredView(source, R.id.startTime, "field 'startTime'");
    target.startTime = finder.castView(view, R.id.startTime, "field 'startTime'");
    view = finder.findRequiredView(source, R.id.realTransport, "field 'realTran'");
    target.realTran = finder.castView(view, R.id.realTransport, "field 'realTran'");
    view = finder.findRequiredView(source, R.id.techStatus, "field 'status'");
    target.status = finder.castView(view, R.id.techStatus, "field 'status'");
    view = finder.findRequiredView(source, R.id.resultMessage, "field 'resultMsg'");
    target.resultMsg = finder.castView(view, R.id.resultMessage, "field 'resultMsg'");
  }

  @Override public void unbind(T target) {
    target.carId = null;
    target.transportNum = null;
    target.tranMessage = null;
    target.startTime = null;
    target.realTran = null;
    target.status = null;
    target.resultMsg = null;
  }
}
