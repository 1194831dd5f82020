/*
 * Connects CountLeaveActivity's title bar and list fields to views in the given source. bind
 * resolves each required id and casts it, and unbind clears both fields.
 */
package com.fenmevio.activity.attendance;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.fenmevio.R;
import com.fenmevio.view.TitleBar;

public class CountLeaveActivity$$ViewBinder<T extends com.fenmevio.activity.attendance.CountLeaveActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
    // The list reuses the countDayPersonList id, so the layout passed to setContentView must
    // contain that id.
    view = finder.findRequiredView(source, R.id.countDayPersonList, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.countDayPersonList, "field 'mListView'");
  }

  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mListView = null;
  }
}
