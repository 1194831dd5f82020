/*
 * Wires the title bar and list view fields of TeamCheckBeamActivity to their layout views on bind,
 * and clears both fields on unbind.
 */
package com.fenmevio.activity.synthesize;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.fenmevio.R;
import com.fenmevio.view.TitleBar;

public class TeamCheckBeamActivity$$ViewBinder<T extends TeamCheckBeamActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.bridge_task_material, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.bridge_task_material, "field 'mListView'");
  }

  /**
   * Drops the activity's references to both views; any access to them after this sees null.
   */
  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mListView = null;
  }
}
