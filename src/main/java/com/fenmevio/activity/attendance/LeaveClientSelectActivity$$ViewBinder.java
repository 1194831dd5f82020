/*
 * Connects LeaveClientSelectActivity's title bar and listView fields to views in the given source.
 * bind looks up each required id and casts it, and unbind resets both fields to null.
 */
package com.fenmevio.activity.attendance;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.fenmevio.R;
import com.fenmevio.view.TitleBar;

public class LeaveClientSelectActivity$$ViewBinder<T extends com.fenmevio.activity.attendance.LeaveClientSelectActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
    // The field here is listView rather than mListView, but it is bound to the same
    // countDayPersonList id.
    view = finder.findRequiredView(source, R.id.countDayPersonList, "field 'listView'");
    target.listView = finder.castView(view, R.id.countDayPersonList, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.listView = null;
  }
}
