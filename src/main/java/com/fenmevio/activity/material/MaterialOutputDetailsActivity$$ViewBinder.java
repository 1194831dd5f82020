/*
 * Wires the views of the output-details layout into MaterialOutputDetailsActivity for ButterKnife.
 * bind looks up each view by id in source, casts it and stores it in the matching field. unbind
 * clears those fields again. bind must run after the layout is set, because every lookup is
 * required.
 */
package com.fenmevio.activity.material;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenmevio.R;
import com.fenmevio.view.MyListView;
import com.fenmevio.view.TitleBar;

public class MaterialOutputDetailsActivity$$ViewBinder<T extends MaterialOutputDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field when the id is missing from source, so
    // a layout lacking any of these seven ids stops binding.
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.titleMsg, "field 'titleMsg'");
    target.titleMsg = finder.castView(view, R.id.titleMsg, "field 'titleMsg'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.useUnit, "field 'useUnit'");
    target.useUnit = finder.castView(view, R.id.useUnit, "field 'useUnit'");
    view = finder.findRequiredView(source, R.id.usePerson, "field 'usePerson'");
    target.usePerson = finder.castView(view, R.id.usePerson, "field 'usePerson'");
    view = finder.findRequiredView(source, R.id.outPerson, "field 'outPerson'");
    target.outPerson = finder.castView(view, R.id.outPerson, "field 'outPerson'");
    view = finder.findRequiredView(source, R.id.outTime, "field 'outTime'");
    target.outTime = finder.castView(view, R.id.outTime, "field 'outTime'");
  }

  /**
   * Drops all seven view references so the activity no longer holds the views after unbinding.
   */
  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.titleMsg = null;
    target.listView = null;
    target.useUnit = null;
    target.usePerson = null;
    target.outPerson = null;
    target.outTime = null;
  }
}
