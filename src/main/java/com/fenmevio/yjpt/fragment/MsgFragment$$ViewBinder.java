/*
 * Binds MsgFragment's title bar and tab layout from its layout and clears both on unbind. Neither
 * gets a click listener, since tab changes reach the fragment through its own tab listener.
 */
package com.fenmevio.yjpt.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.fenmevio.R;

public class MsgFragment$$ViewBinder<T extends MsgFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tabLayout, "field 'mTabLayout'");
  }

  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mTabLayout = null;
  }
}
