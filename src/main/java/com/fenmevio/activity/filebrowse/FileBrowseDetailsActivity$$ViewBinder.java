/*
 * Connects FileBrowseDetailsActivity's view fields to the views in its layout and routes its
 * button clicks to the activity's onClick method. bind looks up each id in the source, casts the
 * view to the field's type and assigns it, and gives seven picker and action views a debouncing
 * click listener. unbind sets the same 36 fields back to null. Every lookup is required, so bind
 * must run after the layout is inflated, or it fails on the first missing view.
 */
package com.fenmevio.activity.filebrowse;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenmevio.R;

/**
 * Typed on T, so one binder serves FileBrowseDetailsActivity and any subclass of it. It writes the
 * target's fields directly, which works only while those fields are not private.
 */
public class FileBrowseDetailsActivity$$ViewBinder<T extends FileBrowseDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines follows one pattern: findRequiredView fails with the quoted description if
   * the id is absent from the source, and castView fails with it if the view is not of the field's
   * type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup. Each click listener below captures target rather than this
    // variable, so later reassignment does not change where clicks go.
    View view;
    // The title bar comes first; the activity's initTitleBar uses it right after bind returns.
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.receivedDate, "field 'mTvReceiveDate'");
    target.mTvReceiveDate = finder.castView(view, R.id.receivedDate, "field 'mTvReceiveDate'");
    view = finder.findRequiredView(source, R.id.num, "field 'mTvNum'");
    target.mTvNum = finder.castView(view, R.id.num, "field 'mTvNum'");
    view = finder.findRequiredView(source, R.id.unifiedNum, "field 'mTvUnifiedNum'");
    target.mTvUnifiedNum = finder.castView(view, R.id.unifiedNum, "field 'mTvUnifiedNum'");
    view = finder.findRequiredView(source, R.id.suggestions, "field 'mTvSuggestions'");
    target.mTvSuggestions = finder.castView(view, R.id.suggestions, "field 'mTvSuggestions'");
    view = finder.findRequiredView(source, R.id.firstLeader, "field 'mTvFirstLeader'");
    target.mTvFirstLeader = finder.castView(view, R.id.firstLeader, "field 'mTvFirstLeader'");
    view = finder.findRequiredView(source, R.id.instructions, "field 'mEtInstructions'");
    target.mEtInstructions = finder.castView(view, R.id.instructions, "field 'mEtInstructions'");
    // For views that also take a click, the description names both the field and onClick, so a
    // missing view reports both uses.
    view = finder.findRequiredView(source, R.id.secondLeaderBtn, "field 'mSecondLeaderBtn' and method 'onClick'");
    target.mSecondLeaderBtn = finder.castView(view, R.id.secondLeaderBtn, "field 'mSecondLeaderBtn'");
    // DebouncingOnClickListener drops a click that arrives while an earlier click from any such
    // listener is still pending. A double tap therefore opens one picker or sends one request, not
    // two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners forward the clicked view to the same onClick, which switches on the
        // view id to decide what to do.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.secondLeader, "field 'mTvSecondLeader'");
    target.mTvSecondLeader = finder.castView(view, R.id.secondLeader, "field 'mTvSecondLeader'");
    view = finder.findRequiredView(source, R.id.undertakeDeptBtn, "field 'mUndertakeBtn' and method 'onClick'");
    target.mUndertakeBtn = finder.castView(view, R.id.undertakeDeptBtn, "field 'mUndertakeBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.undertakeDept, "field 'mTvUndertake'");
    target.mTvUndertake = finder.castView(view, R.id.undertakeDept, "field 'mTvUndertake'");
    view = finder.findRequiredView(source, R.id.undertakeDeptSuggest, "field 'mEtUndertakeSuggest'");
    target.mEtUndertakeSuggest = finder.castView(view, R.id.undertakeDeptSuggest, "field 'mEtUndertakeSuggest'");
    view = finder.findRequiredView(source, R.id.undertakePersonBtn, "field 'mUndertakePersonBtn' and method 'onClick'");
    target.mUndertakePersonBtn = finder.castView(view, R.id.undertakePersonBtn, "field 'mUndertakePersonBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.undertakePerson, "field 'mTvUndertakePerson'");
    target.mTvUndertakePerson = finder.castView(view, R.id.undertakePerson, "field 'mTvUndertakePerson'");
    view = finder.findRequiredView(source, R.id.undertakePersonSuggest, "field 'mEtUndertakePersonSuggest'");
    target.mEtUndertakePersonSuggest = finder.castView(view, R.id.undertakePersonSuggest, "field 'mEtUndertakePersonSuggest'");
    view = finder.findRequiredView(source, R.id.readDeptBtn, "field 'mReadBtn' and method 'onClick'");
    target.mReadBtn = finder.castView(view, R.id.readDeptBtn, "field 'mReadBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.readDept, "field 'mTvRead'");
    target.mTvRead = finder.castView(view, R.id.readDept, "field 'mTvRead'");
    view = finder.findRequiredView(source, R.id.readSuggestMark, "field 'mTvSuggestMark'");
    target.mTvSuggestMark = finder.castView(view, R.id.readSuggestMark, "field 'mTvSuggestMark'");
    view = finder.findRequiredView(source, R.id.readSuggest, "field 'mEtReadSuggest'");
    target.mEtReadSuggest = finder.castView(view, R.id.readSuggest, "field 'mEtReadSuggest'");
    view = finder.findRequiredView(source, R.id.dealBtn, "field 'mDealBtn' and method 'onClick'");
    target.mDealBtn = finder.castView(view, R.id.dealBtn, "field 'mDealBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.deal, "field 'mTvDeal'");
    target.mTvDeal = finder.castView(view, R.id.deal, "field 'mTvDeal'");
    view = finder.findRequiredView(source, R.id.dealResult, "field 'mEtDealResult'");
    target.mEtDealResult = finder.castView(view, R.id.dealResult, "field 'mEtDealResult'");
    view = finder.findRequiredView(source, R.id.instructions_btn, "field 'mInstructionsBtn' and method 'onClick'");
    target.mInstructionsBtn = finder.castView(view, R.id.instructions_btn, "field 'mInstructionsBtn'");
    // The submit and read buttons also go through onClick, where they start a network request
    // instead of opening a picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.read_btn, "field 'mInstructionsReadBtn' and method 'onClick'");
    target.mInstructionsReadBtn = finder.castView(view, R.id.read_btn, "field 'mInstructionsReadBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // fileBrowse gets no listener here; the activity attaches its own click handler in initData,
    // after the record is loaded.
    view = finder.findRequiredView(source, R.id.fileBrowse, "field 'mFileBrowseBtn'");
    target.mFileBrowseBtn = finder.castView(view, R.id.fileBrowse, "field 'mFileBrowseBtn'");
    view = finder.findRequiredView(source, R.id.fileName, "field 'mTvFileName'");
    target.mTvFileName = finder.castView(view, R.id.fileName, "field 'mTvFileName'");
    view = finder.findRequiredView(source, R.id.secondImg, "field 'mSecondImg'");
    target.mSecondImg = finder.castView(view, R.id.secondImg, "field 'mSecondImg'");
    view = finder.findRequiredView(source, R.id.undertakeImg, "field 'mUndertakeImg'");
    target.mUndertakeImg = finder.castView(view, R.id.undertakeImg, "field 'mUndertakeImg'");
    view = finder.findRequiredView(source, R.id.readImg, "field 'mReadImg'");
    target.mReadImg = finder.castView(view, R.id.readImg, "field 'mReadImg'");
    view = finder.findRequiredView(source, R.id.undertakePersonImg, "field 'mUndertakePersonImg'");
    target.mUndertakePersonImg = finder.castView(view, R.id.undertakePersonImg, "field 'mUndertakePersonImg'");
    view = finder.findRequiredView(source, R.id.dealImg, "field 'mDealImg'");
    target.mDealImg = finder.castView(view, R.id.dealImg, "field 'mDealImg'");
    // The group and its two buttons are bound separately. The activity checks a button through the
    // group but enables and disables each button on its own.
    view = finder.findRequiredView(source, R.id.rg, "field 'mRadioGroup'");
    target.mRadioGroup = finder.castView(view, R.id.rg, "field 'mRadioGroup'");
    view = finder.findRequiredView(source, R.id.normal, "field 'mNormalRb'");
    target.mNormalRb = finder.castView(view, R.id.normal, "field 'mNormalRb'");
    view = finder.findRequiredView(source, R.id.sample, "field 'mSimpleRb'");
    target.mSimpleRb = finder.castView(view, R.id.sample, "field 'mSimpleRb'");
    // These two containers are hidden or shown together with the undertake buttons when the flow
    // mode changes.
    view = finder.findRequiredView(source, R.id.undertake_Linear, "field 'mUndertakeLinear'");
    target.mUndertakeLinear = finder.castView(view, R.id.undertake_Linear, "field 'mUndertakeLinear'");
    view = finder.findRequiredView(source, R.id.undertakePerson_Linear, "field 'mUndertakePersonLinear'");
    target.mUndertakePersonLinear = finder.castView(view, R.id.undertakePerson_Linear, "field 'mUndertakePersonLinear'");
  }

  /**
   * Clears every field that bind set, so the activity stops referencing the views. The click
   * listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.mTitleBar = null;
    target.mTvReceiveDate = null;
    target.mTvNum = null;
    target.mTvUnifiedNum = null;
    target.mTvSuggestions = null;
    target.mTvFirstLeader = null;
    target.mEtInstructions = null;
    target.mSecondLeaderBtn = null;
    target.mTvSecondLeader = null;
    target.mUndertakeBtn = null;
    target.mTvUndertake = null;
    target.mEtUndertakeSuggest = null;
    target.mUndertakePersonBtn = null;
    target.mTvUndertakePerson = null;
    target.mEtUndertakePersonSuggest = null;
    target.mReadBtn = null;
    target.mTvRead = null;
    target.mTvSuggestMark = null;
    target.mEtReadSuggest = null;
    target.mDealBtn = null;
    target.mTvDeal = null;
    target.mEtDealResult = null;
    target.mInstructionsBtn = null;
    target.mInstructionsReadBtn = null;
    target.mFileBrowseBtn = null;
    target.mTvFileName = null;
    target.mSecondImg = null;
    target.mUndertakeImg = null;
    target.mReadImg = null;
    target.mUndertakePersonImg = null;
    target.mDealImg = null;
    target.mRadioGroup = null;
    target.mNormalRb = null;
    target.mSimpleRb = null;
    target.mUndertakeLinear = null;
    target.mUndertakePersonLinear = null;
  }
}
