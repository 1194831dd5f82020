/*
 * Connects the view fields of WarningDetailActivity to the views in its layout and routes three
 * button clicks to its onClick. bind looks up each id in source through the finder, casts the view
 * to the field's type and stores it on the target, then adds click listeners. unbind clears the
 * same fields. ButterKnife.bind(this) in the activity's onCreate runs bind, and it has to run
 * before the activity touches any of these fields.
 */
package com.fenmevio.yjpt.activity.monitor;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenmevio.R;

/**
 * Works as a ButterKnife.ViewBinder for any subclass of WarningDetailActivity, so the target's
 * package-visible fields can be assigned directly.
 */
public class WarningDetailActivity$$ViewBinder<T extends WarningDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view follows the same two steps: find it, then cast and assign it. findRequiredView fails
   * when the id is absent from source, and castView fails when the view is not of the field's
   * type. In either case the error quotes the description string, such as "field 'mSdNameTv'", so
   * the failing field can be named. All 24 fields are filled before any listener is attached.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.sdName, "field 'mSdNameTv'");
    target.mSdNameTv = finder.castView(view, R.id.sdName, "field 'mSdNameTv'");
    view = finder.findRequiredView(source, R.id.gzmName, "field 'mGzmNameTv'");
    target.mGzmNameTv = finder.castView(view, R.id.gzmName, "field 'mGzmNameTv'");
    view = finder.findRequiredView(source, R.id.dmName, "field 'mDmNameTv'");
    target.mDmNameTv = finder.castView(view, R.id.dmName, "field 'mDmNameTv'");
    view = finder.findRequiredView(source, R.id.cdName, "field 'mCdNameTv'");
    target.mCdNameTv = finder.castView(view, R.id.cdName, "field 'mCdNameTv'");
    view = finder.findRequiredView(source, R.id.type, "field 'mTypeTv'");
    target.mTypeTv = finder.castView(view, R.id.type, "field 'mTypeTv'");
    view = finder.findRequiredView(source, R.id.mileage, "field 'mMileageTv'");
    target.mMileageTv = finder.castView(view, R.id.mileage, "field 'mMileageTv'");
    view = finder.findRequiredView(source, R.id.flag, "field 'mFlagIv'");
    target.mFlagIv = finder.castView(view, R.id.flag, "field 'mFlagIv'");
    view = finder.findRequiredView(source, R.id.level, "field 'mLevelTv'");
    target.mLevelTv = finder.castView(view, R.id.level, "field 'mLevelTv'");
    view = finder.findRequiredView(source, R.id.time, "field 'mTimeTv'");
    target.mTimeTv = finder.castView(view, R.id.time, "field 'mTimeTv'");
    view = finder.findRequiredView(source, R.id.describe, "field 'mDescribeTv'");
    target.mDescribeTv = finder.castView(view, R.id.describe, "field 'mDescribeTv'");
    view = finder.findRequiredView(source, R.id.YHistoryLayout, "field 'mYHistoryLayout'");
    target.mYHistoryLayout = finder.castView(view, R.id.YHistoryLayout, "field 'mYHistoryLayout'");
    view = finder.findRequiredView(source, R.id.YDealFlag, "field 'mYDealFlagIv'");
    target.mYDealFlagIv = finder.castView(view, R.id.YDealFlag, "field 'mYDealFlagIv'");
    view = finder.findRequiredView(source, R.id.YDealHistory, "field 'mYDealHistoryTv'");
    target.mYDealHistoryTv = finder.castView(view, R.id.YDealHistory, "field 'mYDealHistoryTv'");
    view = finder.findRequiredView(source, R.id.GHistoryLayout, "field 'mGHistoryLayout'");
    target.mGHistoryLayout = finder.castView(view, R.id.GHistoryLayout, "field 'mGHistoryLayout'");
    view = finder.findRequiredView(source, R.id.GDealFlag, "field 'mGDealFlagIv'");
    target.mGDealFlagIv = finder.castView(view, R.id.GDealFlag, "field 'mGDealFlagIv'");
    view = finder.findRequiredView(source, R.id.GDealHistory, "field 'mGDealHistoryTv'");
    target.mGDealHistoryTv = finder.castView(view, R.id.GDealHistory, "field 'mGDealHistoryTv'");
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'mRadioGroup'");
    target.mRadioGroup = finder.castView(view, R.id.radioGroup, "field 'mRadioGroup'");
    view = finder.findRequiredView(source, R.id.FirstLevelLayout, "field 'mFirstLayout'");
    target.mFirstLayout = finder.castView(view, R.id.FirstLevelLayout, "field 'mFirstLayout'");
    view = finder.findRequiredView(source, R.id.firstResult, "field 'mFirstResultEt'");
    target.mFirstResultEt = finder.castView(view, R.id.firstResult, "field 'mFirstResultEt'");
    view = finder.findRequiredView(source, R.id.secondLevelLayout, "field 'mSecondLayout'");
    target.mSecondLayout = finder.castView(view, R.id.secondLevelLayout, "field 'mSecondLayout'");
    view = finder.findRequiredView(source, R.id.secondResult, "field 'mSecondResultEt'");
    target.mSecondResultEt = finder.castView(view, R.id.secondResult, "field 'mSecondResultEt'");
    view = finder.findRequiredView(source, R.id.commitBtnLayout, "field 'mCommitLayout'");
    target.mCommitLayout = finder.castView(view, R.id.commitBtnLayout, "field 'mCommitLayout'");
    // dealBtn is both a field and a click source, so its description names both.
    view = finder.findRequiredView(source, R.id.dealBtn, "field 'mDealBtn' and method 'onClick'");
    target.mDealBtn = finder.castView(view, R.id.dealBtn, "field 'mDealBtn'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap on the deal button
    // does not open the form twice. Every click is forwarded to the same target.onClick, which
    // dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // commitBtn and cancelBtn have no fields on the activity, so only a listener is set. They are
    // still required, and a layout without them fails here.
    view = finder.findRequiredView(source, R.id.commitBtn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cancelBtn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears exactly the 24 fields that bind assigned, so the activity no longer references its
   * views. The click listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mSdNameTv = null;
    target.mGzmNameTv = null;
    target.mDmNameTv = null;
    target.mCdNameTv = null;
    target.mTypeTv = null;
    target.mMileageTv = null;
    target.mFlagIv = null;
    target.mLevelTv = null;
    target.mTimeTv = null;
    target.mDescribeTv = null;
    target.mYHistoryLayout = null;
    target.mYDealFlagIv = null;
    target.mYDealHistoryTv = null;
    target.mGHistoryLayout = null;
    target.mGDealFlagIv = null;
    target.mGDealHistoryTv = null;
    target.mRadioGroup = null;
    target.mFirstLayout = null;
    target.mFirstResultEt = null;
    target.mSecondLayout = null;
    target.mSecondResultEt = null;
    target.mCommitLayout = null;
    target.mDealBtn = null;
  }
}
