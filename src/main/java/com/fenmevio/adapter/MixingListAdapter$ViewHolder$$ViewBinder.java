/*
 * Binds the seven views of a MixingListAdapter.ViewHolder, six text fields and one state image, to
 * their child views by ID through the ButterKnife finder. A missing view fails the bind. unbind
 * nulls the same seven fields.
 */
package com.fenmevio.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.fenmevio.R;

public class MixingListAdapter$ViewHolder$$ViewBinder<T extends MixingListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The layout IDs carry a mixing_ prefix that the field names drop, e.g. mixing_num feeds num;
    // the quoted names match the fields, not the IDs.
    view = finder.findRequiredView(source, R.id.mixing_num, "field 'num'");
    target.num = finder.castView(view, R.id.mixing_num, "field 'num'");
    view = finder.findRequiredView(source, R.id.mixing_node, "field 'node'");
    target.node = finder.castView(view, R.id.mixing_node, "field 'node'");
    view = finder.findRequiredView(source, R.id.mixing_person, "field 'person'");
    target.person = finder.castView(view, R.id.mixing_person, "field 'person'");
    view = finder.findRequiredView(source, R.id.mixing_count, "field 'count'");
    target.count = finder.castView(view, R.id.mixing_count, "field 'count'");
    view = finder.findRequiredView(source, R.id.mixing_site, "field 'site'");
    target.site = finder.castView(view, R.id.mixing_site, "field 'site'");
    view = finder.findRequiredView(source, R.id.mixing_time, "field 'time'");
    target.time = finder.castView(view, R.id.mixing_time, "field 'time'");
    view = finder.findRequiredView(source, R.id.mixing_state, "field 'state'");
    target.state = finder.castView(view, R.id.mixing_state, "field 'state'");
  }

  @Override public void unbind(T target) {
    // Clears exactly the fields bind sets, so the holder drops its references to the row views.
    target.num = null;
    target.node = null;
    target.person = null;
    target.count = null;
    target.site = null;
    target.time = null;
    target.state = null;
  }
}
