/*
 * Wires the change-password screen's views into a ChangePasswordActivity. bind looks up the title
 * bar and the three password EditTexts by resource id and assigns them to the target's fields. It
 * also attaches a click listener on the submit button that forwards to target.onClick. unbind
 * clears the four view fields but leaves the button listener in place.
 */
package com.fenmevio.yjpt.activity.mine;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenmevio.R;
import com.fenmevio.view.TitleBar;

public class ChangePasswordActivity$$ViewBinder<T extends ChangePasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field or method in the error ButterKnife raises when the id is
    // absent from the inflated layout.
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.oldPsw, "field 'mEtOldPsw'");
    target.mEtOldPsw = finder.castView(view, R.id.oldPsw, "field 'mEtOldPsw'");
    view = finder.findRequiredView(source, R.id.newPsw, "field 'mEtNewPsw'");
    target.mEtNewPsw = finder.castView(view, R.id.newPsw, "field 'mEtNewPsw'");
    view = finder.findRequiredView(source, R.id.confirmPsw, "field 'mEtConfirmPsw'");
    target.mEtConfirmPsw = finder.castView(view, R.id.confirmPsw, "field 'mEtConfirmPsw'");
    view = finder.findRequiredView(source, R.id.changePsw_btn, "method 'onClick'");
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // handled, so a quick double tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mEtOldPsw = null;
    target.mEtNewPsw = null;
    target.mEtConfirmPsw = null;
  }
}
