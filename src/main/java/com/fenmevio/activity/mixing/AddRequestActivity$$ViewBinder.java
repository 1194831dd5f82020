/*
 * Wires the views of the request form activity to its fields and sends clicks on four of them to
 * its single onClick handler. bind looks up each required view by id in the source, casts it to
 * the field's type and stores it on the target. unbind clears those same fields. bind must run
 * before the target reads any of these fields, and after unbind they are null.
 */
package com.fenmevio.activity.mixing;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenmevio.R;

public class AddRequestActivity$$ViewBinder<T extends com.fenmevio.activity.mixing.AddRequestActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One reused local holds each looked-up view in turn. Each click listener attaches to whatever
    // view it holds at that moment, so each setOnClickListener must come right after its own
    // findRequiredView.
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.siteBtn, "field 'mSiteBtn' and method 'onClick'");
    target.mSiteBtn = finder.castView(view, R.id.siteBtn, "field 'mSiteBtn'");
    // DebouncingOnClickListener suppresses rapid repeated clicks. Because of this, a quick double
    // tap calls target.onClick once rather than twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.site, "field 'mTvSite'");
    target.mTvSite = finder.castView(view, R.id.site, "field 'mTvSite'");
    view = finder.findRequiredView(source, R.id.typeBtn, "field 'mTypeBtn' and method 'onClick'");
    target.mTypeBtn = finder.castView(view, R.id.typeBtn, "field 'mTypeBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.type, "field 'mTvType'");
    target.mTvType = finder.castView(view, R.id.type, "field 'mTvType'");
    view = finder.findRequiredView(source, R.id.num, "field 'mTvNum'");
    target.mTvNum = finder.castView(view, R.id.num, "field 'mTvNum'");
    view = finder.findRequiredView(source, R.id.useNum, "field 'mEtUseNum'");
    target.mEtUseNum = finder.castView(view, R.id.useNum, "field 'mEtUseNum'");
    view = finder.findRequiredView(source, R.id.rg, "field 'mRadioGroup'");
    target.mRadioGroup = finder.castView(view, R.id.rg, "field 'mRadioGroup'");
    view = finder.findRequiredView(source, R.id.date, "field 'mTvDate'");
    target.mTvDate = finder.castView(view, R.id.date, "field 'mTvDate'");
    view = finder.findRequiredView(source, R.id.remark, "field 'mEtRemark'");
    target.mEtRemark = finder.castView(view, R.id.remark, "field 'mEtRemark'");
    // numBtn and dateBtn are bound only for clicks, because the target has no field for them, and
    // so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.numBtn, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.dateBtn, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the ten fields set in bind are nulled here; the click listeners stay attached to their
    // views.
    target.mTitleBar = null;
    target.mSiteBtn = null;
    target.mTvSite = null;
    target.mTypeBtn = null;
    target.mTvType = null;
    target.mTvNum = null;
    target.mEtUseNum = null;
    target.mRadioGroup = null;
    target.mTvDate = null;
    target.mEtRemark = null;
  }
}
