/*
 * Connects the add-training screen's layout views to the activity's fields, and sends clicks on
 * the delete and date buttons to the activity's onClick. bind looks up each view by id, casts it
 * to the field's type and assigns it. unbind later clears the same fields.
 */
package com.fenmevio.activity.cultivate;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenmevio.R;

public class AddTrainActivity$$ViewBinder<T extends AddTrainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted description when the id is absent from the inflated
    // layout, so a renamed or removed view shows up when the screen opens rather than as a later
    // null field.
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.theme, "field 'mEtTheme'");
    target.mEtTheme = finder.castView(view, R.id.theme, "field 'mEtTheme'");
    view = finder.findRequiredView(source, R.id.site, "field 'mEtSite'");
    target.mEtSite = finder.castView(view, R.id.site, "field 'mEtSite'");
    view = finder.findRequiredView(source, R.id.trainer, "field 'mEtTrainer'");
    target.mEtTrainer = finder.castView(view, R.id.trainer, "field 'mEtTrainer'");
    view = finder.findRequiredView(source, R.id.trainUnit, "field 'mEtUnit'");
    target.mEtUnit = finder.castView(view, R.id.trainUnit, "field 'mEtUnit'");
    view = finder.findRequiredView(source, R.id.time, "field 'mTvDate'");
    target.mTvDate = finder.castView(view, R.id.time, "field 'mTvDate'");
    view = finder.findRequiredView(source, R.id.content, "field 'mEtContent'");
    target.mEtContent = finder.castView(view, R.id.content, "field 'mEtContent'");
    // The delete view is used twice: its cast result is stored in mDeleteBtn, and the same view
    // object then receives the click listener below.
    view = finder.findRequiredView(source, R.id.delete, "field 'mDeleteBtn' and method 'onClick'");
    target.mDeleteBtn = finder.castView(view, R.id.delete, "field 'mDeleteBtn'");
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a quick double tap does not open two confirm dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The date button has no field, so only its listener is attached; both listeners go to the
    // same onClick, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.dateBtn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the bound fields are cleared here; the click listeners set in bind stay on their views.
    target.mTitleBar = null;
    target.mEtTheme = null;
    target.mEtSite = null;
    target.mEtTrainer = null;
    target.mEtUnit = null;
    target.mTvDate = null;
    target.mEtContent = null;
    target.mDeleteBtn = null;
  }
}
