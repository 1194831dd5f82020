/*
 * Finds the title bar, work type spinner and confirm button of RegisterWorkTypeActivity in the
 * source and casts them into the target's fields. It sends the button's clicks through a
 * debouncing listener to the target's onClick. bind must run before the activity uses these
 * fields. unbind nulls all three so the views can be released.
 */
package com.fenmevio.activity.register;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenmevio.R;
import com.fenmevio.view.TitleBar;

public class RegisterWorkTypeActivity$$ViewBinder<T extends com.fenmevio.activity.register.RegisterWorkTypeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.spinner_workType, "field 'mWorkTypeSpinner'");
    target.mWorkTypeSpinner = finder.castView(view, R.id.spinner_workType, "field 'mWorkTypeSpinner'");
    view = finder.findRequiredView(source, R.id.workType_btn, "field 'mWorkTypeBtn' and method 'onClick'");
    target.mWorkTypeBtn = finder.castView(view, R.id.workType_btn, "field 'mWorkTypeBtn'");
    // Debouncing ignores taps in quick succession, so one press yields one result and one finish.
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
    target.mTitleBar = null;
    target.mWorkTypeSpinner = null;
    target.mWorkTypeBtn = null;
  }
}
