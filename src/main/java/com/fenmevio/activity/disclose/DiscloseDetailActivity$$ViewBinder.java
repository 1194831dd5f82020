/*
 * Copies the widgets of the disclosure detail layout into the matching fields of a
 * DiscloseDetailActivity, and later clears them. bind looks each view up by resource id inside
 * source, casts it to the type its field declares, and assigns it. unbind sets the same thirteen
 * fields back to null. bind therefore needs the layout already inflated into source, and each
 * quoted field name is the text ButterKnife reports when a required id cannot be found.
 */
package com.fenmevio.activity.disclose;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenmevio.R;
import com.fenmevio.view.TitleBar;

/**
 * The binder is generic over subclasses of DiscloseDetailActivity. The fields it writes have no
 * access modifier in that activity, so the binder must sit in the same package to reach them.
 */
public class DiscloseDetailActivity$$ViewBinder<T extends DiscloseDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field instead of returning null, so a
    // missing id shows up here rather than as a later NullPointerException in setData.
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.disclose_detail_NO, "field 'mNOTv'");
    target.mNOTv = finder.castView(view, R.id.disclose_detail_NO, "field 'mNOTv'");
    view = finder.findRequiredView(source, R.id.disclose_detail_name, "field 'mNameTv'");
    target.mNameTv = finder.castView(view, R.id.disclose_detail_name, "field 'mNameTv'");
    view = finder.findRequiredView(source, R.id.disclose_detail_typeTv, "field 'mTypeTv'");
    target.mTypeTv = finder.castView(view, R.id.disclose_detail_typeTv, "field 'mTypeTv'");
    view = finder.findRequiredView(source, R.id.disclose_detail_partTv, "field 'mPartTv'");
    target.mPartTv = finder.castView(view, R.id.disclose_detail_partTv, "field 'mPartTv'");
    view = finder.findRequiredView(source, R.id.disclose_detail_person, "field 'mDisclosePerTv'");
    target.mDisclosePerTv = finder.castView(view, R.id.disclose_detail_person, "field 'mDisclosePerTv'");
    view = finder.findRequiredView(source, R.id.disclose_detail_receiverTv, "field 'mReceiverTv'");
    target.mReceiverTv = finder.castView(view, R.id.disclose_detail_receiverTv, "field 'mReceiverTv'");
    view = finder.findRequiredView(source, R.id.disclose_detail_startTimeTv, "field 'mStartTimeTv'");
    target.mStartTimeTv = finder.castView(view, R.id.disclose_detail_startTimeTv, "field 'mStartTimeTv'");
    view = finder.findRequiredView(source, R.id.disclose_detail_completeTimeTv, "field 'mCompleteTimeTv'");
    target.mCompleteTimeTv = finder.castView(view, R.id.disclose_detail_completeTimeTv, "field 'mCompleteTimeTv'");
    view = finder.findRequiredView(source, R.id.disclose_detail_contentTv, "field 'mContentTv'");
    target.mContentTv = finder.castView(view, R.id.disclose_detail_contentTv, "field 'mContentTv'");
    view = finder.findRequiredView(source, R.id.disclose_detail_executionTv, "field 'mExecutionTv'");
    target.mExecutionTv = finder.castView(view, R.id.disclose_detail_executionTv, "field 'mExecutionTv'");
    // This is the only binding cast to LinearLayout; every other one here resolves to TextView or
    // TitleBar through castView's generic return type.
    view = finder.findRequiredView(source, R.id.disclose_detail_bottom, "field 'mBottomView'");
    target.mBottomView = finder.castView(view, R.id.disclose_detail_bottom, "field 'mBottomView'");
    view = finder.findRequiredView(source, R.id.disclose_detail_bottomTv, "field 'mBottomTv'");
    target.mBottomTv = finder.castView(view, R.id.disclose_detail_bottomTv, "field 'mBottomTv'");
  }

  /**
   * Called when the activity is unbound so it stops referencing views of the released layout;
   * clearing order does not matter.
   */
  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mNOTv = null;
    target.mNameTv = null;
    target.mTypeTv = null;
    target.mPartTv = null;
    target.mDisclosePerTv = null;
    target.mReceiverTv = null;
    target.mStartTimeTv = null;
    target.mCompleteTimeTv = null;
    target.mContentTv = null;
    target.mExecutionTv = null;
    target.mBottomView = null;
    target.mBottomTv = null;
  }
}
