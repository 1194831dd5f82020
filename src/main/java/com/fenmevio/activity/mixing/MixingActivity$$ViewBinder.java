/*
 * Attaches MixingActivity's views from a layout source. bind looks up each required view by id,
 * casts it to its field's type and stores it on the target. It also routes clicks on the select_ll
 * view to target.onClick through a debouncing listener. unbind sets the eight view fields back to
 * null so the target holds no view references, but it leaves the click listener on the view.
 */
package com.fenmevio.activity.mixing;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenmevio.R;

public class MixingActivity$$ViewBinder<T extends MixingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the target field, so a missing id fails with a message that
    // says which field it was meant for.
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.mixing_rg, "field 'mRadioGroup'");
    target.mRadioGroup = finder.castView(view, R.id.mixing_rg, "field 'mRadioGroup'");
    view = finder.findRequiredView(source, R.id.mixing_listView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.mixing_listView, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.sp_org, "field 'mSpinnerOrg'");
    target.mSpinnerOrg = finder.castView(view, R.id.sp_org, "field 'mSpinnerOrg'");
    view = finder.findRequiredView(source, R.id.sp_dept, "field 'mSpinnerDept'");
    target.mSpinnerDept = finder.castView(view, R.id.sp_dept, "field 'mSpinnerDept'");
    view = finder.findRequiredView(source, R.id.sp_ll, "field 'mSelectLinear'");
    target.mSelectLinear = finder.castView(view, R.id.sp_ll, "field 'mSelectLinear'");
    view = finder.findRequiredView(source, R.id.upDown, "field 'mSelectImage'");
    target.mSelectImage = finder.castView(view, R.id.upDown, "field 'mSelectImage'");
    view = finder.findRequiredView(source, R.id.select_tv, "field 'mTvSelect'");
    target.mTvSelect = finder.castView(view, R.id.select_tv, "field 'mTvSelect'");
    view = finder.findRequiredView(source, R.id.select_ll, "method 'onClick'");
    // The debouncing listener drops repeat taps that arrive before the first one is handled, so
    // onClick does not run twice for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mTitleBar = null;
    target.mRadioGroup = null;
    target.mListView = null;
    target.mSpinnerOrg = null;
    target.mSpinnerDept = null;
    target.mSelectLinear = null;
    target.mSelectImage = null;
    target.mTvSelect = null;
  }
}
