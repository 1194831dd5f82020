/*
 * Connects TrainGradeActivity to its layout. bind looks up four required views in source by id,
 * casts each to its field's type, stores it on the target and hooks the commit button to
 * target.onClick. unbind clears the same four fields so the views are not held after teardown.
 */
package com.fenmevio.activity.cultivate;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenmevio.R;

public class TrainGradeActivity$$ViewBinder<T extends com.fenmevio.activity.cultivate.TrainGradeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.grade, "field 'mEtGrade'");
    target.mEtGrade = finder.castView(view, R.id.grade, "field 'mEtGrade'");
    view = finder.findRequiredView(source, R.id.commit, "field 'mCommitBtn' and method 'onClick'");
    target.mCommitBtn = finder.castView(view, R.id.commit, "field 'mCommitBtn'");
    // The debouncing wrapper drops repeated taps that arrive in quick succession, so a burst of
    // clicks reaches onClick once.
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
    target.mTvName = null;
    target.mEtGrade = null;
    target.mCommitBtn = null;
  }
}
