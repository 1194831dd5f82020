/*
 * Wires the sign-in screen's title bar, scan button and list view into the activity, failing with
 * the quoted field name when a view is missing, and routes scan-button clicks to the activity's
 * onClick.
 */
package com.fenmevio.activity.cultivate;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenmevio.R;
import com.fenmevio.view.TitleBar;

public class TrainSignActivity$$ViewBinder<T extends com.fenmevio.activity.cultivate.TrainSignActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.scanSign, "field 'mScanBtn' and method 'onClick'");
    target.mScanBtn = finder.castView(view, R.id.scanSign, "field 'mScanBtn'");
    // DebouncingOnClickListener ignores repeated clicks that arrive in the same burst, so rapid
    // taps start the scan screen only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.listView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.listView, "field 'mListView'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listener set in bind stays on the view.
    target.mTitleBar = null;
    target.mScanBtn = null;
    target.mListView = null;
  }
}
