/*
 * Wires each view field of MixingTaskAdapter.ViewHolder to its id inside a row view and releases
 * those fields again. bind asks the finder for each required id under source, which raises an
 * error naming the quoted field when the view is absent, and then casts the view to the field's
 * declared type; unbind clears the same seven fields.
 */
package com.fenmevio.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenmevio.R;

public class MixingTaskAdapter$ViewHolder$$ViewBinder<T extends MixingTaskAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted text is only used in the error raised when a required view is missing or cannot be
   * cast, so it names the holder field rather than the id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mixing_name, "field 'name'");
    target.name = finder.castView(view, R.id.mixing_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.mixing_allot, "field 'assignNum'");
    target.assignNum = finder.castView(view, R.id.mixing_allot, "field 'assignNum'");
    view = finder.findRequiredView(source, R.id.mixing_person, "field 'person'");
    target.person = finder.castView(view, R.id.mixing_person, "field 'person'");
    view = finder.findRequiredView(source, R.id.mixing_date, "field 'date'");
    target.date = finder.castView(view, R.id.mixing_date, "field 'date'");
    view = finder.findRequiredView(source, R.id.compile, "field 'compile'");
    target.compile = finder.castView(view, R.id.compile, "field 'compile'");
    view = finder.findRequiredView(source, R.id.startPie, "field 'startPie'");
    target.startPie = finder.castView(view, R.id.startPie, "field 'startPie'");
    view = finder.findRequiredView(source, R.id.icon, "field 'icon'");
    target.icon = finder.castView(view, R.id.icon, "field 'icon'");
  }

  /**
   * Must list every field that bind sets, so that after unbinding the holder keeps no reference to
   * the row's views.
   */
  @Override public void unbind(T target) {
    target.name = null;
    target.assignNum = null;
    target.person = null;
    target.date = null;
    target.compile = null;
    target.startPie = null;
    target.icon = null;
  }
}
