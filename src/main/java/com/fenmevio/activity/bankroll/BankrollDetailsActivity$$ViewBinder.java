/*
 * Connects the views of the fund plan details screen to the activity's fields and routes two
 * button clicks back to it. bind looks up each view by id in the source, casts it to the field's
 * type and stores it on the target. The sign and handle buttons also get a debouncing listener
 * that calls the target's onClick. unbind clears the same fields, so bind must run before the
 * activity touches them, and unbind only after the views are no longer used.
 */
package com.fenmevio.activity.bankroll;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenmevio.R;

/**
 * T is the details activity or a subclass, so the assignments below write straight into its
 * package-private fields.
 */
public class BankrollDetailsActivity$$ViewBinder<T extends com.fenmevio.activity.bankroll.BankrollDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the quoted field when an id is missing from the
   * layout, and castView converts the found view to the field's declared type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each click listener must be attached before the
    // variable is reassigned to the next view.
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.picGridView, "field 'mPicGridView'");
    target.mPicGridView = finder.castView(view, R.id.picGridView, "field 'mPicGridView'");
    view = finder.findRequiredView(source, R.id.periods, "field 'periods'");
    target.periods = finder.castView(view, R.id.periods, "field 'periods'");
    view = finder.findRequiredView(source, R.id.receivingUnit, "field 'mReceivingUnit'");
    target.mReceivingUnit = finder.castView(view, R.id.receivingUnit, "field 'mReceivingUnit'");
    view = finder.findRequiredView(source, R.id.contractName, "field 'mContractName'");
    target.mContractName = finder.castView(view, R.id.contractName, "field 'mContractName'");
    view = finder.findRequiredView(source, R.id.useMoney, "field 'mUseMoney'");
    target.mUseMoney = finder.castView(view, R.id.useMoney, "field 'mUseMoney'");
    view = finder.findRequiredView(source, R.id.payWay, "field 'mPayWay'");
    target.mPayWay = finder.castView(view, R.id.payWay, "field 'mPayWay'");
    view = finder.findRequiredView(source, R.id.bank, "field 'mBank'");
    target.mBank = finder.castView(view, R.id.bank, "field 'mBank'");
    view = finder.findRequiredView(source, R.id.financeAccounting, "field 'mFinanceAccounting'");
    target.mFinanceAccounting = finder.castView(view, R.id.financeAccounting, "field 'mFinanceAccounting'");
    view = finder.findRequiredView(source, R.id.contractMoney, "field 'mContractMoney'");
    target.mContractMoney = finder.castView(view, R.id.contractMoney, "field 'mContractMoney'");
    view = finder.findRequiredView(source, R.id.payMoney, "field 'mPayMoney'");
    target.mPayMoney = finder.castView(view, R.id.payMoney, "field 'mPayMoney'");
    view = finder.findRequiredView(source, R.id.cumulateMoney, "field 'mCumulateMoney'");
    target.mCumulateMoney = finder.castView(view, R.id.cumulateMoney, "field 'mCumulateMoney'");
    view = finder.findRequiredView(source, R.id.contractSalary, "field 'mContractSalary'");
    target.mContractSalary = finder.castView(view, R.id.contractSalary, "field 'mContractSalary'");
    view = finder.findRequiredView(source, R.id.content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.content, "field 'mTvContent'");
    // The description names both the field and onClick, so a missing signBtn reports everything
    // that depends on that view.
    view = finder.findRequiredView(source, R.id.signBtn, "field 'mSignBtn' and method 'onClick'");
    target.mSignBtn = finder.castView(view, R.id.signBtn, "field 'mSignBtn'");
    // The debouncing listener ignores further clicks that arrive before the current one has been
    // handled, so a double tap opens the next screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.trainLinear, "field 'mTrainLinear'");
    target.mTrainLinear = finder.castView(view, R.id.trainLinear, "field 'mTrainLinear'");
    view = finder.findRequiredView(source, R.id.fileLinear, "field 'mOtherFileLayout'");
    target.mOtherFileLayout = finder.castView(view, R.id.fileLinear, "field 'mOtherFileLayout'");
    view = finder.findRequiredView(source, R.id.status, "field 'mStatus'");
    target.mStatus = finder.castView(view, R.id.status, "field 'mStatus'");
    // Both buttons share the target's single onClick, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.handleBtn, "field 'mHandleBtn' and method 'onClick'");
    target.mHandleBtn = finder.castView(view, R.id.handleBtn, "field 'mHandleBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls every field that bind set, in the same order; the listeners stay attached to the views
   * themselves.
   */
  @Override
  public void unbind(T target) {
    target.mTitleBar = null;
    target.mPicGridView = null;
    target.periods = null;
    target.mReceivingUnit = null;
    target.mContractName = null;
    target.mUseMoney = null;
    target.mPayWay = null;
    target.mBank = null;
    target.mFinanceAccounting = null;
    target.mContractMoney = null;
    target.mPayMoney = null;
    target.mCumulateMoney = null;
    target.mContractSalary = null;
    target.mTvContent = null;
    target.mSignBtn = null;
    target.mTrainLinear = null;
    target.mOtherFileLayout = null;
    target.mStatus = null;
    target.mHandleBtn = null;
  }
}
