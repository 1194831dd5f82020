/*
 * Binds SettingHelpActivity's title bar and its three help entries from the layout. Clicks on the
 * three entries go to the activity's OnClick method through debounced listeners. Each quoted
 * description names the field and method, so a missing required view can be reported by name.
 * unbind clears the four fields.
 */
package com.fenmevio.activity.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenmevio.R;

public class SettingHelpActivity$$ViewBinder<T extends com.fenmevio.activity.setting.SettingHelpActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.setting_help_operate, "field 'operate' and method 'OnClick'");
    target.operate = finder.castView(view, R.id.setting_help_operate, "field 'operate'");
    // The same reused view variable gets its listener before the next lookup replaces it. Each
    // listener forwards the clicked view so OnClick can tell the entries apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.setting_help_download, "field 'download' and method 'OnClick'");
    target.download = finder.castView(view, R.id.setting_help_download, "field 'download'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.setting_help_notice, "field 'notice' and method 'OnClick'");
    target.notice = finder.castView(view, R.id.setting_help_notice, "field 'notice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * Clears every field set in bind, so the activity drops its references to the views.
   */
  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.operate = null;
    target.download = null;
    target.notice = null;
  }
}
