/*
 * Binds the audit screen's title bar, auditor text, content input and two result buttons by id,
 * failing with the named field when any view is missing. Both buttons route their clicks to the
 * same target onClick, which tells them apart by view id. unbind nulls the five view fields but
 * leaves the click listeners on the buttons.
 */
package com.fenmevio.activity.salary;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenmevio.R;

public class SalaryHandleActivity$$ViewBinder<T extends SalaryHandleActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.salary_handle_person, "field 'mPerson'");
    target.mPerson = finder.castView(view, R.id.salary_handle_person, "field 'mPerson'");
    view = finder.findRequiredView(source, R.id.salary_handle_et, "field 'mEditText'");
    target.mEditText = finder.castView(view, R.id.salary_handle_et, "field 'mEditText'");
    view = finder.findRequiredView(source, R.id.salary_handle_change, "field 'mChange' and method 'onClick'");
    target.mChange = finder.castView(view, R.id.salary_handle_change, "field 'mChange'");
    // DebouncingOnClickListener ignores a further click that arrives before the previous one has
    // been handled, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.salary_handle_pass, "field 'mPass' and method 'onClick'");
    target.mPass = finder.castView(view, R.id.salary_handle_pass, "field 'mPass'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mTitleBar = null;
    target.mPerson = null;
    target.mEditText = null;
    target.mChange = null;
    target.mPass = null;
  }
}
