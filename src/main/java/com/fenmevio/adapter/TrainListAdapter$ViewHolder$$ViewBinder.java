/*
 * Generated ButterKnife binder for TrainListAdapter.ViewHolder. bind looks up six text views of a
 * training row by id and assigns them to the holder, and unbind sets them back to null.
 */
package com.fenmevio.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenmevio.R;

public class TrainListAdapter$ViewHolder$$ViewBinder<T extends TrainListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every view is required: a missing id makes findRequiredView fail with the quoted field name in
   * its message, and castView gives the TextView type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.theme, "field 'theme'");
    target.theme = (TextView) finder.castView(view, R.id.theme, "field 'theme'");
    view = finder.findRequiredView(source, R.id.location, "field 'location'");
    target.location = (TextView) finder.castView(view, R.id.location, "field 'location'");
    view = finder.findRequiredView(source, R.id.status, "field 'status'");
    target.status = (TextView) finder.castView(view, R.id.status, "field 'status'");
    view = finder.findRequiredView(source, R.id.date, "field 'date'");
    target.date = (TextView) finder.castView(view, R.id.date, "field 'date'");
    view = finder.findRequiredView(source, R.id.compile, "field 'compile'");
    target.compile = (TextView) finder.castView(view, R.id.compile, "field 'compile'");
    view = finder.findRequiredView(source, R.id.createName, "field 'createName'");
    target.createName = (TextView) finder.castView(view, R.id.createName, "field 'createName'");
  }

  /**
   * Releases all six view references that bind assigned.
   */
  @Override public void unbind(T target) {
    target.theme = null;
    target.location = null;
    target.status = null;
    target.date = null;
    target.compile = null;
    target.createName = null;
  }
}
