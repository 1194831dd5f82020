/*
 * Attaches SamplingWebViewActivity's title bar and WebView fields to the views with the matching
 * ids, each through a required lookup followed by a cast. unbind clears both fields.
 */
package com.fenmevio.activity.sampling;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.fenmevio.R;
import com.fenmevio.view.TitleBar;

public class SamplingWebViewActivity$$ViewBinder<T extends SamplingWebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.webView, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.webView, "field 'mWebView'");
  }

  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mWebView = null;
  }
}
