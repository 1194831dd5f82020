/*
 * Links SamplingUndefineActivity's two view fields, the title bar and the text view, to their
 * layout ids through a required lookup and cast. unbind sets both fields back to null.
 */
package com.fenmevio.activity.sampling;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenmevio.R;
import com.fenmevio.view.TitleBar;

public class SamplingUndefineActivity$$ViewBinder<T extends SamplingUndefineActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.scanUndefine, "field 'mTvUndefine'");
    target.mTvUndefine = finder.castView(view, R.id.scanUndefine, "field 'mTvUndefine'");
  }

  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mTvUndefine = null;
  }
}
