package com.fenmevio.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenmevio.R;

/**
 * Binds the eight views of one payment plan row into the holder by id. findRequiredView throws if
 * any id is missing from the row layout, so every listed id must exist there. Each cast must match
 * the field type, for example photo_status must be an ImageView and linear_status a LinearLayout.
 */
public class BankrollListAdapter$ViewHolder$$ViewBinder<T extends BankrollListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.periods, "field 'periods'");
    target.periods = finder.castView(view, R.id.periods, "field 'periods'");
    view = finder.findRequiredView(source, R.id.contractName, "field 'contractName'");
    target.contractName = finder.castView(view, R.id.contractName, "field 'contractName'");
    view = finder.findRequiredView(source, R.id.contractMoney, "field 'contractMoney'");
    target.contractMoney = finder.castView(view, R.id.contractMoney, "field 'contractMoney'");
    view = finder.findRequiredView(source, R.id.payMoney, "field 'payMoney'");
    target.payMoney = finder.castView(view, R.id.payMoney, "field 'payMoney'");
    view = finder.findRequiredView(source, R.id.type, "field 'mType'");
    target.mType = finder.castView(view, R.id.type, "field 'mType'");
    view = finder.findRequiredView(source, R.id.status, "field 'status'");
    target.status = finder.castView(view, R.id.status, "field 'status'");
    view = finder.findRequiredView(source, R.id.linear_status, "field 'linearStatus'");
    target.linearStatus = finder.castView(view, R.id.linear_status, "field 'linearStatus'");
    view = finder.findRequiredView(source, R.id.photo_status, "field 'photo_status'");
    target.photo_status = finder.castView(view, R.id.photo_status, "field 'photo_status'");
  }

  /**
   * Clears every holder field set in bind, so the holder no longer refers to the row's views.
   */
  @Override public void unbind(T target) {
    target.periods = null;
    target.contractName = null;
    target.contractMoney = null;
    target.payMoney = null;
    target.mType = null;
    target.status = null;
    target.linearStatus = null;
    target.photo_status = null;
  }
}
