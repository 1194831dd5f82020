/*
 * Connects the views of an AddTransportActivity layout to the activity's fields and routes
 * delete-button clicks to its onClick method; unbind releases the same fields.
 * ButterKnife.bind(this) in the activity's onCreate reaches bind, so the fields are filled before
 * initData reads them.
 */
package com.fenmevio.activity.mixing;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenmevio.R;
import com.fenmevio.view.TitleBar;

public class AddTransportActivity$$ViewBinder<T extends AddTransportActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from source, and castView throws if the view is
    // not the field's declared type; the quoted text names the field in that error.
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.assignNum, "field 'mTvAssignNum'");
    target.mTvAssignNum = finder.castView(view, R.id.assignNum, "field 'mTvAssignNum'");
    view = finder.findRequiredView(source, R.id.canTransNum, "field 'mTvCanTransNum'");
    target.mTvCanTransNum = finder.castView(view, R.id.canTransNum, "field 'mTvCanTransNum'");
    view = finder.findRequiredView(source, R.id.carId, "field 'mEtCardId'");
    target.mEtCardId = finder.castView(view, R.id.carId, "field 'mEtCardId'");
    view = finder.findRequiredView(source, R.id.transportNum, "field 'mEtTransportNum'");
    target.mEtTransportNum = finder.castView(view, R.id.transportNum, "field 'mEtTransportNum'");
    view = finder.findRequiredView(source, R.id.transportRemark, "field 'mEtRemark'");
    target.mEtRemark = finder.castView(view, R.id.transportRemark, "field 'mEtRemark'");
    view = finder.findRequiredView(source, R.id.delete, "field 'mDeleteBtn' and method 'onClick'");
    target.mDeleteBtn = finder.castView(view, R.id.delete, "field 'mDeleteBtn'");
    // The debouncing listener drops a second tap delivered before the main thread re-enables
    // clicks, so a quick double tap on delete reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls each field bound above so the activity stops holding the views; the listener set on the
   * delete button is not removed here.
   */
  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mTvAssignNum = null;
    target.mTvCanTransNum = null;
    target.mEtCardId = null;
    target.mEtTransportNum = null;
    target.mEtRemark = null;
    target.mDeleteBtn = null;
  }
}
