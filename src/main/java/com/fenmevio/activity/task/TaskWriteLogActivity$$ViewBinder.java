/*
 * Connects the write-log screen's views to a TaskWriteLogActivity. bind finds each required view
 * by id, casts it into the activity's field, and sends clicks on the time row to the activity's
 * onClick through a debouncing listener. unbind sets the same four fields back to null.
 */
package com.fenmevio.activity.task;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenmevio.R;
import com.fenmevio.view.TitleBar;

public class TaskWriteLogActivity$$ViewBinder<T extends TaskWriteLogActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.contentLog, "field 'mEtContentLog'");
    target.mEtContentLog = finder.castView(view, R.id.contentLog, "field 'mEtContentLog'");
    // One lookup serves two purposes: the time row is stored in mLogTimeBtn and also receives the
    // click listener.
    view = finder.findRequiredView(source, R.id.writeLogTime, "field 'mLogTimeBtn' and method 'onClick'");
    target.mLogTimeBtn = finder.castView(view, R.id.writeLogTime, "field 'mLogTimeBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.time, "field 'mTvTime'");
  }

  /**
   * Only the fields are cleared here; the click listener set in bind stays on the view.
   */
  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mEtContentLog = null;
    target.mLogTimeBtn = null;
    target.mTvTime = null;
  }
}
