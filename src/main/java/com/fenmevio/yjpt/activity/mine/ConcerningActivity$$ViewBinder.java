/*
 * Binds the about screen's title bar and text view to a ConcerningActivity by resource id; unbind
 * sets both fields back to null, and no click handlers are attached.
 */
package com.fenmevio.yjpt.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenmevio.R;
import com.fenmevio.view.TitleBar;

public class ConcerningActivity$$ViewBinder<T extends ConcerningActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.tv, "field 'mTextView'");
    target.mTextView = finder.castView(view, R.id.tv, "field 'mTextView'");
  }

  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mTextView = null;
  }
}
