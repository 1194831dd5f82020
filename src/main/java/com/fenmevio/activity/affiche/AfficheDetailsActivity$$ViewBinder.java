/*
 * Binds the detail screen's title bar, title text, content text and attachment container to the
 * AfficheDetailsActivity fields with the same ids; unbind clears those four fields. A missing view
 * or a wrong type for any id stops binding with the quoted field name.
 */
package com.fenmevio.activity.affiche;

import android.view.View;

import butterknife.ButterKnife;

import com.fenmevio.R;

public class AfficheDetailsActivity$$ViewBinder<T extends com.fenmevio.activity.affiche.AfficheDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.content, "field 'mTvContent'");
    // fileLinear is the container into which the activity adds one text row per attachment.
    view = finder.findRequiredView(source, R.id.fileLinear, "field 'mFileLinear'");
    target.mFileLinear = finder.castView(view, R.id.fileLinear, "field 'mFileLinear'");
  }

  @Override
  public void unbind(T target) {
    target.mTitleBar = null;
    target.mTvTitle = null;
    target.mTvContent = null;
    target.mFileLinear = null;
  }
}
