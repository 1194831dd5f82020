/*
 * Connects MixingTechConfirmActivity to its layout: bind finds the title bar, the quantity and
 * remark fields, the radio group and the confirm button by id and stores each in the target, and
 * unbind clears all five fields.
 */
package com.fenmevio.activity.mixing;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenmevio.R;
import com.fenmevio.view.TitleBar;

public class MixingTechConfirmActivity$$ViewBinder<T extends MixingTechConfirmActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.realNum, "field 'mEtRealNum'");
    target.mEtRealNum = finder.castView(view, R.id.realNum, "field 'mEtRealNum'");
    view = finder.findRequiredView(source, R.id.rg, "field 'mRadioGroup'");
    target.mRadioGroup = finder.castView(view, R.id.rg, "field 'mRadioGroup'");
    view = finder.findRequiredView(source, R.id.remark, "field 'mRemark'");
    target.mRemark = finder.castView(view, R.id.remark, "field 'mRemark'");
    // The description names both the field and the onClick method, so an error for a missing
    // confirm view points at both bindings.
    view = finder.findRequiredView(source, R.id.confirm, "field 'mConfirmBtn' and method 'onClick'");
    target.mConfirmBtn = finder.castView(view, R.id.confirm, "field 'mConfirmBtn'");
    // Clicks reach the activity's onClick through ButterKnife's debouncing listener, which ignores
    // a further click that arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mTitleBar = null;
    target.mEtRealNum = null;
    target.mRadioGroup = null;
    target.mRemark = null;
    target.mConfirmBtn = null;
  }
}
