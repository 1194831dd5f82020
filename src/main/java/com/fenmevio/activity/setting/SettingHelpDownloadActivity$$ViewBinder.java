/*
 * Binds SettingHelpDownloadActivity's title bar and QR code image view from its layout, failing
 * with the field name if either is missing, and unbind clears both fields. No click handlers are
 * attached.
 */
package com.fenmevio.activity.setting;

import android.view.View;

import butterknife.ButterKnife;

import com.fenmevio.R;

public class SettingHelpDownloadActivity$$ViewBinder<T extends com.fenmevio.activity.setting.SettingHelpDownloadActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.setting_help_download_qrcode, "field 'mQrcodeImage'");
    target.mQrcodeImage = finder.castView(view, R.id.setting_help_download_qrcode, "field 'mQrcodeImage'");
  }

  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mQrcodeImage = null;
  }
}
