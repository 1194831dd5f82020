/*
 * Connects MixDetailsActivity to its layout: bind looks up each view by resource ID in the given
 * source, casts it to the declared field type and stores it on the target. It also forwards clicks
 * on the handle, submit and cancel buttons to the activity's onClick. Every lookup is required, so
 * a layout that lacks one of these IDs fails inside bind rather than leaving a null field behind.
 * unbind clears the same seventeen fields, so bind must have run first for the fields to hold
 * anything.
 */
package com.fenmevio.yjpt.activity.mix;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenmevio.R;
import com.fenmevio.view.TitleBar;

public class MixDetailsActivity$$ViewBinder<T extends MixDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The string passed with each lookup only names the field for the error raised when the view is
   * missing or cannot be cast; the single local view variable is reused for every lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = (TitleBar) finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
    view = (View) finder.findRequiredView(source, R.id.scrollview, "field 'mScrollView'");
    target.mScrollView = (ScrollView) finder.castView(view, R.id.scrollview, "field 'mScrollView'");
    view = (View) finder.findRequiredView(source, R.id.date, "field 'mTextDate'");
    target.mTextDate = (TextView) finder.castView(view, R.id.date, "field 'mTextDate'");
    view = (View) finder.findRequiredView(source, R.id.position, "field 'mTextPosition'");
    target.mTextPosition = (TextView) finder.castView(view, R.id.position, "field 'mTextPosition'");
    view = (View) finder.findRequiredView(source, R.id.grade, "field 'mTextGrade'");
    target.mTextGrade = (TextView) finder.castView(view, R.id.grade, "field 'mTextGrade'");
    view = (View) finder.findRequiredView(source, R.id.volume, "field 'mTextVolume'");
    target.mTextVolume = (TextView) finder.castView(view, R.id.volume, "field 'mTextVolume'");
    view = (View) finder.findRequiredView(source, R.id.mix_details_recycler, "field 'mMixDetailsRecycler'");
    target.mMixDetailsRecycler = (RecyclerView) finder.castView(view, R.id.mix_details_recycler, "field 'mMixDetailsRecycler'");
    // The description names both the field and onClick because this one view feeds a field and a
    // click binding.
    view = (View) finder.findRequiredView(source, R.id.handle_btn, "field 'mButtonHandle' and method 'onClick'");
    target.mButtonHandle = (Button) finder.castView(view, R.id.handle_btn, "field 'mButtonHandle'");
    // The listener is attached here, before view is reassigned by the next lookup, so it lands on
    // handle_btn; moving it below the next findRequiredView would attach it to commit_linear
    // instead. DebouncingOnClickListener drops rapid repeat clicks, and doClick passes the clicked
    // view through so onClick can switch on its ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.commit_linear, "field 'mLinearCommit'");
    target.mLinearCommit = (LinearLayout) finder.castView(view, R.id.commit_linear, "field 'mLinearCommit'");
    view = (View) finder.findRequiredView(source, R.id.reasons_et, "field 'mEditReasons'");
    target.mEditReasons = (EditText) finder.castView(view, R.id.reasons_et, "field 'mEditReasons'");
    view = (View) finder.findRequiredView(source, R.id.method_et, "field 'mEditMethod'");
    target.mEditMethod = (EditText) finder.castView(view, R.id.method_et, "field 'mEditMethod'");
    view = (View) finder.findRequiredView(source, R.id.submit_cancel_linear, "field 'mLinearSubmitCancel'");
    target.mLinearSubmitCancel = (LinearLayout) finder.castView(view, R.id.submit_cancel_linear, "field 'mLinearSubmitCancel'");
    view = (View) finder.findRequiredView(source, R.id.handle_man_linear, "field 'mLinearHandleMan'");
    target.mLinearHandleMan = (LinearLayout) finder.castView(view, R.id.handle_man_linear, "field 'mLinearHandleMan'");
    view = (View) finder.findRequiredView(source, R.id.handle_man_tv, "field 'mTextHandleMan'");
    target.mTextHandleMan = (TextView) finder.castView(view, R.id.handle_man_tv, "field 'mTextHandleMan'");
    view = (View) finder.findRequiredView(source, R.id.handle_time_tv, "field 'mTextHandleTime'");
    target.mTextHandleTime = (TextView) finder.castView(view, R.id.handle_time_tv, "field 'mTextHandleTime'");
    view = (View) finder.findRequiredView(source, R.id.submit_btn, "field 'mButtonSubmit' and method 'onClick'");
    target.mButtonSubmit = (Button) finder.castView(view, R.id.submit_btn, "field 'mButtonSubmit'");
    // Same forwarding for submit_btn; repeated taps are debounced here, while the activity's
    // onClick separately refuses a second submission once one has succeeded.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.cancel_btn, "field 'mButtonCancel' and method 'onClick'");
    target.mButtonCancel = (Button) finder.castView(view, R.id.cancel_btn, "field 'mButtonCancel'");
    // Cancel goes to the same onClick as the other two buttons, which tells them apart only by
    // view ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls every field that bind assigned, so the target no longer references the views; the click
   * listeners set in bind stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mScrollView = null;
    target.mTextDate = null;
    target.mTextPosition = null;
    target.mTextGrade = null;
    target.mTextVolume = null;
    target.mMixDetailsRecycler = null;
    target.mButtonHandle = null;
    target.mLinearCommit = null;
    target.mEditReasons = null;
    target.mEditMethod = null;
    target.mLinearSubmitCancel = null;
    target.mLinearHandleMan = null;
    target.mTextHandleMan = null;
    target.mTextHandleTime = null;
    target.mButtonSubmit = null;
    target.mButtonCancel = null;
  }
}
