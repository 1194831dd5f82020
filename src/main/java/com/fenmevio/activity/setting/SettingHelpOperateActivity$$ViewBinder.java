/*
 * Looks up the title bar and the PDF view in the given source by id and assigns them to the
 * activity's fields, failing with the quoted field name if either is missing. unbind nulls both
 * afterwards.
 */
package com.fenmevio.activity.setting;

import android.view.View;

import butterknife.ButterKnife;

import com.github.barteksc.pdfviewer.PDFView;
import com.fenmevio.R;
import com.fenmevio.view.TitleBar;

public class SettingHelpOperateActivity$$ViewBinder<T extends SettingHelpOperateActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.pdfView, "field 'mPdfView'");
    target.mPdfView = finder.castView(view, R.id.pdfView, "field 'mPdfView'");
  }

  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mPdfView = null;
  }
}
