/*
 * Fills and clears the seven view fields of a SalaryListAdapter.ViewHolder for ButterKnife. bind
 * looks up each id under source through the finder, which requires the view to be present, then
 * casts it to the holder field's type and stores it. unbind sets the same seven fields back to
 * null, so the holder no longer holds the row's views. Each lookup carries the quoted field name,
 * so the finder's error can say which view is missing.
 */
package com.fenmevio.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenmevio.R;

@SuppressWarnings("unused")
public class SalaryListAdapter$ViewHolder$$ViewBinder<T extends SalaryListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the row view that ViewHolder's constructor passes to ButterKnife.bind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.department, "field 'department'");
    target.department = finder.castView(view, R.id.department, "field 'department'");
    view = finder.findRequiredView(source, R.id.team, "field 'team'");
    target.team = finder.castView(view, R.id.team, "field 'team'");
    view = finder.findRequiredView(source, R.id.month, "field 'month'");
    target.month = finder.castView(view, R.id.month, "field 'month'");
    view = finder.findRequiredView(source, R.id.status, "field 'status'");
    target.status = finder.castView(view, R.id.status, "field 'status'");
    view = finder.findRequiredView(source, R.id.remark, "field 'remark'");
    target.remark = finder.castView(view, R.id.remark, "field 'remark'");
    view = finder.findRequiredView(source, R.id.linear_status, "field 'linear_status'");
    target.linear_status = finder.castView(view, R.id.linear_status, "field 'linear_status'");
    view = finder.findRequiredView(source, R.id.photo_status, "field 'photo_status'");
    target.photo_status = finder.castView(view, R.id.photo_status, "field 'photo_status'");
  }

  /**
   * Clears exactly the fields that bind sets, so a field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.department = null;
    target.team = null;
    target.month = null;
    target.status = null;
    target.remark = null;
    target.linear_status = null;
    target.photo_status = null;
  }
}
