/*
 * Fills the five text fields of a BankrollStatusAdapter.ViewHolder from an inflated audit row.
 * bind looks up each id as a required view and casts it into its field, so a layout missing any of
 * these ids fails during binding. unbind sets the same five fields back to null.
 */
package com.fenmevio.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenmevio.R;

public class BankrollStatusAdapter$ViewHolder$$ViewBinder<T extends BankrollStatusAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.auditContent, "field 'auditContent'");
    target.auditContent = finder.castView(view, R.id.auditContent, "field 'auditContent'");
    view = finder.findRequiredView(source, R.id.auditTime, "field 'auditTime'");
    target.auditTime = finder.castView(view, R.id.auditTime, "field 'auditTime'");
    view = finder.findRequiredView(source, R.id.auditPeopleName, "field 'auditPeopleName'");
    target.auditPeopleName = finder.castView(view, R.id.auditPeopleName, "field 'auditPeopleName'");
    view = finder.findRequiredView(source, R.id.unitName, "field 'unitName'");
    target.unitName = finder.castView(view, R.id.unitName, "field 'unitName'");
    view = finder.findRequiredView(source, R.id.auditType, "field 'auditType'");
    target.auditType = finder.castView(view, R.id.auditType, "field 'auditType'");
  }

  /**
   * After this the holder must be bound again before getView uses it, because getView sets text on
   * these fields without null checks.
   */
  @Override public void unbind(T target) {
    target.auditContent = null;
    target.auditTime = null;
    target.auditPeopleName = null;
    target.unitName = null;
    target.auditType = null;
  }
}
