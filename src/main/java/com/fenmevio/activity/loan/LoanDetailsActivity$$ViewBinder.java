/*
 * Connects LoanDetailsActivity's annotated view fields to the inflated layout and later releases
 * them. bind looks up each id in source through the finder, casts the view to the field's declared
 * type and assigns it. unbind sets the same twenty fields back to null. bind has to run after the
 * activity's layout has been set, because every lookup is required.
 */
package com.fenmevio.activity.loan;

import android.view.View;

import butterknife.ButterKnife;

import com.fenmevio.R;

/**
 * The type parameter is bounded by LoanDetailsActivity, which lets the binder write the activity's
 * package-visible fields directly.
 */
public class LoanDetailsActivity$$ViewBinder<T extends LoanDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The third argument of each lookup is the field description that the finder puts in its error
   * when the id is missing from source. A layout that lacks any of these ids therefore fails at
   * bind time rather than later through a null field. The variable view is reused as scratch for
   * every lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    // castView converts to whatever type the target field declares: TitleBar here, TextView or
    // LinearLayout below. Changing a field's type in the activity needs no change here, as long as
    // the view in the layout matches the new type.
    target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.saveNo, "field 'saveNo'");
    target.saveNo = finder.castView(view, R.id.saveNo, "field 'saveNo'");
    view = finder.findRequiredView(source, R.id.orgName, "field 'orgName'");
    target.orgName = finder.castView(view, R.id.orgName, "field 'orgName'");
    view = finder.findRequiredView(source, R.id.applyMoney, "field 'applyMoney'");
    target.applyMoney = finder.castView(view, R.id.applyMoney, "field 'applyMoney'");
    view = finder.findRequiredView(source, R.id.signature, "field 'signature'");
    target.signature = finder.castView(view, R.id.signature, "field 'signature'");
    view = finder.findRequiredView(source, R.id.applyMoneyCase, "field 'applyMoneyCase'");
    target.applyMoneyCase = finder.castView(view, R.id.applyMoneyCase, "field 'applyMoneyCase'");
    view = finder.findRequiredView(source, R.id.applyCause, "field 'applyCause'");
    target.applyCause = finder.castView(view, R.id.applyCause, "field 'applyCause'");
    view = finder.findRequiredView(source, R.id.applyDirection, "field 'applyDirection'");
    target.applyDirection = finder.castView(view, R.id.applyDirection, "field 'applyDirection'");
    view = finder.findRequiredView(source, R.id.approvedMoney, "field 'approvedMoney'");
    target.approvedMoney = finder.castView(view, R.id.approvedMoney, "field 'approvedMoney'");
    view = finder.findRequiredView(source, R.id.issueMoneySum, "field 'issueMoneySum'");
    target.issueMoneySum = finder.castView(view, R.id.issueMoneySum, "field 'issueMoneySum'");
    // Each approval section binds two views: the enclosing row, whose visibility the activity
    // toggles, and the text view inside it that holds the opinion.
    view = finder.findRequiredView(source, R.id.linear_auditIdea_gcb, "field 'linearAuditIdea_gcb'");
    target.linearAuditIdea_gcb = finder.castView(view, R.id.linear_auditIdea_gcb, "field 'linearAuditIdea_gcb'");
    view = finder.findRequiredView(source, R.id.auditIdea_gcb, "field 'auditIdea_gcb'");
    target.auditIdea_gcb = finder.castView(view, R.id.auditIdea_gcb, "field 'auditIdea_gcb'");
    view = finder.findRequiredView(source, R.id.linear_auditIdea_htb, "field 'linearAuditIdea_htb'");
    target.linearAuditIdea_htb = finder.castView(view, R.id.linear_auditIdea_htb, "field 'linearAuditIdea_htb'");
    view = finder.findRequiredView(source, R.id.auditIdea_htb, "field 'auditIdea_htb'");
    target.auditIdea_htb = finder.castView(view, R.id.auditIdea_htb, "field 'auditIdea_htb'");
    // This field name uses an underscore form, unlike its neighbours. The description string
    // matches it, so an error names the real field.
    view = finder.findRequiredView(source, R.id.linear_auditIdea_zg, "field 'linear_auditIdea_zg'");
    target.linear_auditIdea_zg = finder.castView(view, R.id.linear_auditIdea_zg, "field 'linear_auditIdea_zg'");
    view = finder.findRequiredView(source, R.id.auditIdea_zg, "field 'auditIdea_zg'");
    target.auditIdea_zg = finder.castView(view, R.id.auditIdea_zg, "field 'auditIdea_zg'");
    view = finder.findRequiredView(source, R.id.linear_auditIdea_cwb, "field 'linearAuditIdea_cwb'");
    target.linearAuditIdea_cwb = finder.castView(view, R.id.linear_auditIdea_cwb, "field 'linearAuditIdea_cwb'");
    view = finder.findRequiredView(source, R.id.auditIdea_cwb, "field 'auditIdea_cwb'");
    target.auditIdea_cwb = finder.castView(view, R.id.auditIdea_cwb, "field 'auditIdea_cwb'");
    view = finder.findRequiredView(source, R.id.linear_auditIdea_jl, "field 'linearAuditIdea_jl'");
    target.linearAuditIdea_jl = finder.castView(view, R.id.linear_auditIdea_jl, "field 'linearAuditIdea_jl'");
    view = finder.findRequiredView(source, R.id.auditIdea_jl, "field 'auditIdea_jl'");
    target.auditIdea_jl = finder.castView(view, R.id.auditIdea_jl, "field 'auditIdea_jl'");
  }

  /**
   * Clears exactly the fields that bind set, in the same order, so the activity no longer holds
   * the view hierarchy. Any field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.saveNo = null;
    target.orgName = null;
    target.applyMoney = null;
    target.signature = null;
    target.applyMoneyCase = null;
    target.applyCause = null;
    target.applyDirection = null;
    target.approvedMoney = null;
    target.issueMoneySum = null;
    target.linearAuditIdea_gcb = null;
    target.auditIdea_gcb = null;
    target.linearAuditIdea_htb = null;
    target.auditIdea_htb = null;
    target.linear_auditIdea_zg = null;
    target.auditIdea_zg = null;
    target.linearAuditIdea_cwb = null;
    target.auditIdea_cwb = null;
    target.linearAuditIdea_jl = null;
    target.auditIdea_jl = null;
  }
}
