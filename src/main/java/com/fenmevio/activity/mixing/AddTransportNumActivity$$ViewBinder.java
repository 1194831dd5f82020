/*
 * Fills AddTransportNumActivity's title bar, two input fields and start button from the layout and
 * sends start-button clicks to its onClick; unbind clears those fields again.
 */
package com.fenmevio.activity.mixing;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenmevio.R;
import com.fenmevio.view.TitleBar;

public class AddTransportNumActivity$$ViewBinder<T extends AddTransportNumActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with an error naming the quoted field if the id is missing or the view has
    // a different type.
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.realNum, "field 'mEtRealNum'");
    target.mEtRealNum = finder.castView(view, R.id.realNum, "field 'mEtRealNum'");
    view = finder.findRequiredView(source, R.id.pieNum, "field 'mEtPieNum'");
    target.mEtPieNum = finder.castView(view, R.id.pieNum, "field 'mEtPieNum'");
    view = finder.findRequiredView(source, R.id.startTransport, "field 'mStartTranBtn' and method 'onClick'");
    target.mStartTranBtn = finder.castView(view, R.id.startTransport, "field 'mStartTranBtn'");
    // Debouncing drops a repeat tap that arrives before clicks are re-enabled on the main thread,
    // so a quick double tap starts one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mEtRealNum = null;
    target.mEtPieNum = null;
    target.mStartTranBtn = null;
  }
}
