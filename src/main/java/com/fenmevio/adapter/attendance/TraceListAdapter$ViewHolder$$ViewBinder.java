/*
 * Binds the six TextView fields of a TraceListAdapter.ViewHolder to the views with matching
 * resource ids inside a source view, and clears them again on unbind. ButterKnife.bind in the
 * holder's constructor looks this binder up by the holder's class and calls bind with the row view
 * as the source.
 */
package com.fenmevio.adapter.attendance;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenmevio.R;

public class TraceListAdapter$ViewHolder$$ViewBinder<T extends TraceListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent from the source, and
    // the quoted text names the field in that error.
    view = finder.findRequiredView(source, R.id.tvTopLine, "field 'tvTopLine'");
    // castView converts the found view to the field's declared type, reporting the same field name
    // if the view has another type.
    target.tvTopLine = finder.castView(view, R.id.tvTopLine, "field 'tvTopLine'");
    view = finder.findRequiredView(source, R.id.tvDot, "field 'tvDot'");
    target.tvDot = finder.castView(view, R.id.tvDot, "field 'tvDot'");
    view = finder.findRequiredView(source, R.id.tvAcceptName, "field 'tvAcceptName'");
    target.tvAcceptName = finder.castView(view, R.id.tvAcceptName, "field 'tvAcceptName'");
    view = finder.findRequiredView(source, R.id.tvAcceptAction, "field 'tvAcceptAction'");
    target.tvAcceptAction = finder.castView(view, R.id.tvAcceptAction, "field 'tvAcceptAction'");
    view = finder.findRequiredView(source, R.id.tvAcceptTime, "field 'tvAcceptTime'");
    target.tvAcceptTime = finder.castView(view, R.id.tvAcceptTime, "field 'tvAcceptTime'");
    view = finder.findRequiredView(source, R.id.tvAcceptStation, "field 'tvAcceptStation'");
    target.tvAcceptStation = finder.castView(view, R.id.tvAcceptStation, "field 'tvAcceptStation'");
  }

  @Override
  public void unbind(T target) {
    // Unbind nulls every field that bind set, so the holder stops referencing the row's views.
    target.tvTopLine = null;
    target.tvDot = null;
    target.tvAcceptName = null;
    target.tvAcceptAction = null;
    target.tvAcceptTime = null;
    target.tvAcceptStation = null;
  }
}
