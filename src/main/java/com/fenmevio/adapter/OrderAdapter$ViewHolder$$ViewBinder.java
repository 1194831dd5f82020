/*
 * Fills and clears the seven view fields of an OrderAdapter.ViewHolder for ButterKnife. bind looks
 * up each field's view by its id in the source row and casts it to that field's widget type.
 * unbind sets the same seven fields back to null, so the holder no longer refers to the row's
 * views.
 */
package com.fenmevio.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.fenmevio.R;

public class OrderAdapter$ViewHolder$$ViewBinder<T extends OrderAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name in its message when the id is absent from
    // the source, so a row layout must carry all seven ids. The lookups run in declaration order,
    // and fields after a missing id are not assigned.
    view = finder.findRequiredView(source, R.id.type, "field 'type'");
    target.type = finder.castView(view, R.id.type, "field 'type'");
    view = finder.findRequiredView(source, R.id.standard, "field 'standard'");
    target.standard = finder.castView(view, R.id.standard, "field 'standard'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.design, "field 'design'");
    target.design = finder.castView(view, R.id.design, "field 'design'");
    view = finder.findRequiredView(source, R.id.consDesign, "field 'consDesign'");
    target.consDesign = finder.castView(view, R.id.consDesign, "field 'consDesign'");
    view = finder.findRequiredView(source, R.id.num, "field 'num'");
    target.num = finder.castView(view, R.id.num, "field 'num'");
    view = finder.findRequiredView(source, R.id.water, "field 'water'");
    target.water = finder.castView(view, R.id.water, "field 'water'");
  }

  @Override public void unbind(T target) {
    target.type = null;
    target.standard = null;
    target.address = null;
    target.design = null;
    target.consDesign = null;
    target.num = null;
    target.water = null;
  }
}
