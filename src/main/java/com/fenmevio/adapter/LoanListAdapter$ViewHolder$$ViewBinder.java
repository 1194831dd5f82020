/*
 * Wires each view field of a LoanListAdapter.ViewHolder to its child view by resource ID, and
 * clears those fields again. bind looks up each of nine IDs in source through the ButterKnife
 * finder. findRequiredView fails when a view is missing, and castView converts the view to the
 * field's declared type. The quoted field name only labels such errors. unbind nulls the same nine
 * fields so the holder stops referencing the row views.
 */
package com.fenmevio.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.fenmevio.R;

public class LoanListAdapter$ViewHolder$$ViewBinder<T extends LoanListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.saveNo, "field 'saveNo'");
    target.saveNo = finder.castView(view, R.id.saveNo, "field 'saveNo'");
    view = finder.findRequiredView(source, R.id.applyCause, "field 'applyCause'");
    target.applyCause = finder.castView(view, R.id.applyCause, "field 'applyCause'");
    view = finder.findRequiredView(source, R.id.applyDirection, "field 'applyDirection'");
    target.applyDirection = finder.castView(view, R.id.applyDirection, "field 'applyDirection'");
    view = finder.findRequiredView(source, R.id.applyMoney, "field 'applyMoney'");
    target.applyMoney = finder.castView(view, R.id.applyMoney, "field 'applyMoney'");
    // The layout ID type feeds the field mType; the names differ, so keep both in step if either
    // is renamed.
    view = finder.findRequiredView(source, R.id.type, "field 'mType'");
    target.mType = finder.castView(view, R.id.type, "field 'mType'");
    view = finder.findRequiredView(source, R.id.flowUserId, "field 'flowUserId'");
    target.flowUserId = finder.castView(view, R.id.flowUserId, "field 'flowUserId'");
    view = finder.findRequiredView(source, R.id.linear_flowUserId, "field 'linearFlowUserId'");
    target.linearFlowUserId = finder.castView(view, R.id.linear_flowUserId, "field 'linearFlowUserId'");
    view = finder.findRequiredView(source, R.id.photo_flowUserId, "field 'photoFlowUserId'");
    target.photoFlowUserId = finder.castView(view, R.id.photo_flowUserId, "field 'photoFlowUserId'");
    view = finder.findRequiredView(source, R.id.status_relative, "field 'statusRelative'");
    target.statusRelative = finder.castView(view, R.id.status_relative, "field 'statusRelative'");
  }

  @Override public void unbind(T target) {
    // Must clear exactly the fields that bind sets; a field added to bind needs a matching line
    // here.
    target.saveNo = null;
    target.applyCause = null;
    target.applyDirection = null;
    target.applyMoney = null;
    target.mType = null;
    target.flowUserId = null;
    target.linearFlowUserId = null;
    target.photoFlowUserId = null;
    target.statusRelative = null;
  }
}
