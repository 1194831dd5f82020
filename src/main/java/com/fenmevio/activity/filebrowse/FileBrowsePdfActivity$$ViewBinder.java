/*
 * Binds the PDF screen's title bar and PDF view from the inflated layout into the activity's
 * fields, casting each to its widget type, and nulls both fields on unbind so the activity no
 * longer holds the views.
 */
package com.fenmevio.activity.filebrowse;

import android.view.View;

import butterknife.ButterKnife;

import com.github.barteksc.pdfviewer.PDFView;
import com.fenmevio.R;
import com.fenmevio.view.TitleBar;

public class FileBrowsePdfActivity$$ViewBinder<T extends com.fenmevio.activity.filebrowse.FileBrowsePdfActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails here, naming the quoted field, when the id is absent, so the cast
    // only ever sees a found view.
    view = (View) finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = (TitleBar) finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
    view = (View) finder.findRequiredView(source, R.id.pdfView, "field 'mPdfView'");
    target.mPdfView = (PDFView) finder.castView(view, R.id.pdfView, "field 'mPdfView'");
  }

  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mPdfView = null;
  }
}
