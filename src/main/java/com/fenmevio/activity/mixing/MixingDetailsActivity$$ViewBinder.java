/*
 * Wires MixingDetailsActivity's views and click handling for ButterKnife. bind looks up each
 * required view in source by resource id, casts it into the matching field of target, and attaches
 * a DebouncingOnClickListener to the create, compile, sign, unSign, repeal, goBack, next and
 * delete views. Every one of those listeners forwards the clicked view to target.onClick, which
 * decides what to do by the view's id. unbind only nulls the fields that bind assigned; it leaves
 * the click listeners on the views.
 */
package com.fenmevio.activity.mixing;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenmevio.R;

/**
 * Bounding T by MixingDetailsActivity lets the same binder fill the fields for the activity or any
 * subclass of it, since every field written is declared on that class.
 */
public class MixingDetailsActivity$$ViewBinder<T extends MixingDetailsActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * A single local view is reused for every lookup. The quoted description passed with each id
     * names the field or method being bound, so a failure message points at the member whose view
     * could not be found or cast.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails instead of returning null when the id is absent, so once bind
        // returns every field it assigned refers to a real view.
        view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
        target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
        view = finder.findRequiredView(source, R.id.mixing_rg, "field 'mRadioGroup'");
        target.mRadioGroup = finder.castView(view, R.id.mixing_rg, "field 'mRadioGroup'");
        // The create view is both stored in mCreateBtn and given a click listener, which is why
        // its description names the field and the onClick method together.
        view = finder.findRequiredView(source, R.id.create, "field 'mCreateBtn' and method 'onClick'");
        target.mCreateBtn = finder.castView(view, R.id.create, "field 'mCreateBtn'");
        ((View)view).setOnClickListener(
          new DebouncingOnClickListener() {
            // DebouncingOnClickListener calls doClick only for a click that gets past its guard
            // against rapid repeats. All the listeners share the one target.onClick, so the id of
            // p0 is the only thing that tells the actions apart.
            @Override public void doClick(
              View p0
            ) {
              target.onClick(p0
              );
            }
          }
        );
        // mListView is bound like the plain fields; its item and tab behaviour is set up later by
        // the activity, not here.
        view = finder.findRequiredView(source, R.id.listView, "field 'mListView'");
        target.mListView = finder.castView(view, R.id.listView, "field 'mListView'");
        view = finder.findRequiredView(source, R.id.compile, "field 'mTvApplyCompileBtn' and method 'onClick'");
        target.mTvApplyCompileBtn = finder.castView(view, R.id.compile, "field 'mTvApplyCompileBtn'");
        ((View)view).setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.onClick(p0
              );
            }
          }
        );
        // mHandleBtn is bound as a container; the activity shows and hides its children by index,
        // so the binder does not touch them.
        view = finder.findRequiredView(source, R.id.handleBtn, "field 'mHandleBtn'");
        target.mHandleBtn = finder.castView(view, R.id.handleBtn, "field 'mHandleBtn'");
        view = finder.findRequiredView(source, R.id.processNum, "field 'mTvProcessNum'");
        target.mTvProcessNum = finder.castView(view, R.id.processNum, "field 'mTvProcessNum'");
        view = finder.findRequiredView(source, R.id.applyPerson, "field 'mTvApplyPerson'");
        target.mTvApplyPerson = finder.castView(view, R.id.applyPerson, "field 'mTvApplyPerson'");
        view = finder.findRequiredView(source, R.id.applyTime, "field 'mTvApplyTime'");
        target.mTvApplyTime = finder.castView(view, R.id.applyTime, "field 'mTvApplyTime'");
        view = finder.findRequiredView(source, R.id.claimTime, "field 'mTvClaimTime'");
        target.mTvClaimTime = finder.castView(view, R.id.claimTime, "field 'mTvClaimTime'");
        view = finder.findRequiredView(source, R.id.dealUser, "field 'mTvDealUser'");
        target.mTvDealUser = finder.castView(view, R.id.dealUser, "field 'mTvDealUser'");
        view = finder.findRequiredView(source, R.id.taskName, "field 'mTvTaskName'");
        target.mTvTaskName = finder.castView(view, R.id.taskName, "field 'mTvTaskName'");
        // castView takes its result type from the assignment target, so the same call yields the
        // ImageView stored in mIvStatus and the TextViews stored elsewhere.
        view = finder.findRequiredView(source, R.id.status, "field 'mIvStatus'");
        target.mIvStatus = finder.castView(view, R.id.status, "field 'mIvStatus'");
        view = finder.findRequiredView(source, R.id.unit, "field 'mTvUnit'");
        target.mTvUnit = finder.castView(view, R.id.unit, "field 'mTvUnit'");
        view = finder.findRequiredView(source, R.id.applyType, "field 'mTvApplyType'");
        target.mTvApplyType = finder.castView(view, R.id.applyType, "field 'mTvApplyType'");
        view = finder.findRequiredView(source, R.id.concreteNo, "field 'mTvConcreteNo'");
        target.mTvConcreteNo = finder.castView(view, R.id.concreteNo, "field 'mTvConcreteNo'");
        view = finder.findRequiredView(source, R.id.applyNum, "field 'mTvApplyNum'");
        target.mTvApplyNum = finder.castView(view, R.id.applyNum, "field 'mTvApplyNum'");
        view = finder.findRequiredView(source, R.id.usePosition, "field 'mTvUsePosition'");
        target.mTvUsePosition = finder.castView(view, R.id.usePosition, "field 'mTvUsePosition'");
        view = finder.findRequiredView(source, R.id.useType, "field 'mTvUseType'");
        target.mTvUseType = finder.castView(view, R.id.useType, "field 'mTvUseType'");
        view = finder.findRequiredView(source, R.id.useTime, "field 'mTvUseTime'");
        target.mTvUseTime = finder.castView(view, R.id.useTime, "field 'mTvUseTime'");
        view = finder.findRequiredView(source, R.id.remarks, "field 'mTvRemarks'");
        target.mTvRemarks = finder.castView(view, R.id.remarks, "field 'mTvRemarks'");
        // The sign view has no field, only a listener, yet it is still looked up as required, so
        // the layout must contain it just like the bound fields.
        view = finder.findRequiredView(source, R.id.sign, "method 'onClick'");
        ((View)view).setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.onClick(p0
              );
            }
          }
        );
        view = finder.findRequiredView(source, R.id.unSign, "method 'onClick'");
        ((View)view).setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.onClick(p0
              );
            }
          }
        );
        view = finder.findRequiredView(source, R.id.repeal, "method 'onClick'");
        ((View)view).setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.onClick(p0
              );
            }
          }
        );
        view = finder.findRequiredView(source, R.id.goBack, "method 'onClick'");
        ((View)view).setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.onClick(p0
              );
            }
          }
        );
        view = finder.findRequiredView(source, R.id.next, "method 'onClick'");
        ((View)view).setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.onClick(p0
              );
            }
          }
        );
        view = finder.findRequiredView(source, R.id.delete, "method 'onClick'");
        ((View)view).setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.onClick(p0
              );
            }
          }
        );
    }

    /**
     * Nulls all 21 fields set in bind so the activity no longer holds its views after unbinding.
     * Views with listeners but no field, such as sign and delete, have nothing to clear here.
     */
    @Override public void unbind(T target) {
      target.mTitleBar = null;
      target.mRadioGroup = null;
      target.mCreateBtn = null;
      target.mListView = null;
      target.mTvApplyCompileBtn = null;
      target.mHandleBtn = null;
      target.mTvProcessNum = null;
      target.mTvApplyPerson = null;
      target.mTvApplyTime = null;
      target.mTvClaimTime = null;
      target.mTvDealUser = null;
      target.mTvTaskName = null;
      target.mIvStatus = null;
      target.mTvUnit = null;
      target.mTvApplyType = null;
      target.mTvConcreteNo = null;
      target.mTvApplyNum = null;
      target.mTvUsePosition = null;
      target.mTvUseType = null;
      target.mTvUseTime = null;
      target.mTvRemarks = null;
    }
  }
