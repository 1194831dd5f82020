/*
 * Binds the seven view fields of LoanHandleActivity from the inflated layout and sends clicks on
 * three of them to the activity's single onClick. bind looks up each id through the finder, which
 * throws when a required view is missing, then casts it to the field's type and assigns it. unbind
 * nulls the same seven fields so the activity stops holding the views. bind must run before any
 * field is read, and unbind after the views are no longer used.
 */
package com.fenmevio.activity.loan;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenmevio.R;

public class LoanHandleActivity$$ViewBinder<T extends LoanHandleActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.loan_handle_person, "field 'mPerson'");
    target.mPerson = finder.castView(view, R.id.loan_handle_person, "field 'mPerson'");
    view = finder.findRequiredView(source, R.id.loan_handle_et, "field 'mEditText'");
    target.mEditText = finder.castView(view, R.id.loan_handle_et, "field 'mEditText'");
    // The description names both the field and the click method, so a lookup failure message
    // covers both bindings.
    view = finder.findRequiredView(source, R.id.loan_handle_change, "field 'mChange' and method 'onClick'");
    target.mChange = finder.castView(view, R.id.loan_handle_change, "field 'mChange'");
    // The debouncing listener collapses rapid repeated clicks, so one tap runs target.onClick at
    // most once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.loan_handle_pass, "field 'mPass' and method 'onClick'");
    target.mPass = finder.castView(view, R.id.loan_handle_pass, "field 'mPass'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.undertakeDeptBtn, "field 'undertakeDeptBtn' and method 'onClick'");
    target.undertakeDeptBtn = finder.castView(view, R.id.undertakeDeptBtn, "field 'undertakeDeptBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.undertakeDept, "field 'undertakeDept'");
    target.undertakeDept = finder.castView(view, R.id.undertakeDept, "field 'undertakeDept'");
  }

  /**
   * Clears exactly the fields set in bind, so stale views are not used after teardown.
   */
  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mPerson = null;
    target.mEditText = null;
    target.mChange = null;
    target.mPass = null;
    target.undertakeDeptBtn = null;
    target.undertakeDept = null;
  }
}
