/*
 * Binds the loan edit screen's widgets to the matching fields of a LoanEditActivity and clears
 * them again. bind looks up each view by its resource id in the given source, casts it to the
 * field's type and stores it on the target. The undertakeDeptBtn row also gets a click listener
 * that forwards to the target's onClick. unbind sets the same twelve fields back to null.
 */
package com.fenmevio.activity.loan;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenmevio.R;
import com.fenmevio.view.TitleBar;

public class LoanEditActivity$$ViewBinder<T extends com.fenmevio.activity.loan.LoanEditActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView and castView take a description string that names the field, so a missing
    // view or one of the wrong type can be traced to the field that needed it.
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.<TitleBar>castView(view, R.id.titleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.saveNo, "field 'saveNo'");
    target.saveNo = finder.<TextView>castView(view, R.id.saveNo, "field 'saveNo'");
    view = finder.findRequiredView(source, R.id.orgName, "field 'orgName'");
    target.orgName = finder.<TextView>castView(view, R.id.orgName, "field 'orgName'");
    view = finder.findRequiredView(source, R.id.applyMoney, "field 'applyMoney'");
    target.applyMoney = finder.<EditText>castView(view, R.id.applyMoney, "field 'applyMoney'");
    view = finder.findRequiredView(source, R.id.signature, "field 'signature'");
    target.signature = finder.<TextView>castView(view, R.id.signature, "field 'signature'");
    view = finder.findRequiredView(source, R.id.applyMoneyCase, "field 'applyMoneyCase'");
    target.applyMoneyCase = finder.<TextView>castView(view, R.id.applyMoneyCase, "field 'applyMoneyCase'");
    view = finder.findRequiredView(source, R.id.applyCause, "field 'applyCause'");
    target.applyCause = finder.<EditText>castView(view, R.id.applyCause, "field 'applyCause'");
    view = finder.findRequiredView(source, R.id.applyDirection, "field 'applyDirection'");
    target.applyDirection = finder.<EditText>castView(view, R.id.applyDirection, "field 'applyDirection'");
    view = finder.findRequiredView(source, R.id.approvedMoney, "field 'approvedMoney'");
    target.approvedMoney = finder.<TextView>castView(view, R.id.approvedMoney, "field 'approvedMoney'");
    view = finder.findRequiredView(source, R.id.issueMoneySum, "field 'issueMoneySum'");
    target.issueMoneySum = finder.<EditText>castView(view, R.id.issueMoneySum, "field 'issueMoneySum'");
    // The description names both the field and onClick because this one view supplies the field
    // and is also the click source.
    view = finder.findRequiredView(source, R.id.undertakeDeptBtn, "field 'undertakeDeptBtn' and method 'onClick'");
    target.undertakeDeptBtn = finder.<LinearLayout>castView(view, R.id.undertakeDeptBtn, "field 'undertakeDeptBtn'");
    // ButterKnife's debouncing listener forwards each accepted click to target.onClick with the
    // clicked view, which then matches on R.id.undertakeDeptBtn.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.undertakeDept, "field 'undertakeDept'");
    target.undertakeDept = finder.<TextView>castView(view, R.id.undertakeDept, "field 'undertakeDept'");
  }

  /**
   * Only the field references are cleared; the click listener set in bind stays attached to the
   * view itself.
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
    target.undertakeDeptBtn = null;
    target.undertakeDept = null;
  }
}
