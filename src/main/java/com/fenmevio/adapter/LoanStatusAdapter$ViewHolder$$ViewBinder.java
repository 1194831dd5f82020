/*
 * Binds the four text fields of a LoanStatusAdapter.ViewHolder to their child views by ID through
 * the ButterKnife finder, failing on any missing view. unbind nulls the same four fields so the
 * holder releases the row views.
 */
package com.fenmevio.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.fenmevio.R;

public class LoanStatusAdapter$ViewHolder$$ViewBinder<T extends LoanStatusAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.signature, "field 'signature'");
    target.signature = finder.castView(view, R.id.signature, "field 'signature'");
    view = finder.findRequiredView(source, R.id.signatureDate, "field 'signatureDate'");
    target.signatureDate = finder.castView(view, R.id.signatureDate, "field 'signatureDate'");
    view = finder.findRequiredView(source, R.id.auditStatus, "field 'auditStatus'");
    target.auditStatus = finder.castView(view, R.id.auditStatus, "field 'auditStatus'");
    view = finder.findRequiredView(source, R.id.auditIdea, "field 'auditIdea'");
    target.auditIdea = finder.castView(view, R.id.auditIdea, "field 'auditIdea'");
  }

  @Override public void unbind(T target) {
    // Clears exactly the fields bind sets; keep the two lists matched when adding a view.
    target.signature = null;
    target.signatureDate = null;
    target.auditStatus = null;
    target.auditIdea = null;
  }
}
