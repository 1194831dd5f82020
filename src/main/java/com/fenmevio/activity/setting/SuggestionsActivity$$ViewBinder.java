/*
 * Finds the title bar and the suggestion text box by id and assigns them to the activity, failing
 * with the quoted field name if either is absent. unbind clears both fields again.
 */
package com.fenmevio.activity.setting;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.fenmevio.R;
import com.fenmevio.view.TitleBar;

public class SuggestionsActivity$$ViewBinder<T extends SuggestionsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.et_suggestions, "field 'mEditText'");
    target.mEditText = finder.castView(view, R.id.et_suggestions, "field 'mEditText'");
  }

  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mEditText = null;
  }
}
