/*
 * Binds the download screen's title bar and QR code ImageView to a DownloadActivity by id; a
 * missing view raises an error naming the field, and unbind clears both references.
 */
package com.fenmevio.yjpt.activity.mine;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.fenmevio.R;
import com.fenmevio.view.TitleBar;

public class DownloadActivity$$ViewBinder<T extends DownloadActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.download_qrcode, "field 'mImageDownloadQrcode'");
    target.mImageDownloadQrcode = finder.castView(view, R.id.download_qrcode, "field 'mImageDownloadQrcode'");
  }

  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mImageDownloadQrcode = null;
  }
}
