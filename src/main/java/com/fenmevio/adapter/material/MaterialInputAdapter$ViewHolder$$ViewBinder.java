/*
 * Binds the six TextView fields and the iconFlag ImageView of a MaterialInputAdapter.ViewHolder to
 * the views with matching resource ids in the source row, and nulls them on unbind.
 */
package com.fenmevio.adapter.material;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenmevio.R;

public class MaterialInputAdapter$ViewHolder$$ViewBinder<T extends MaterialInputAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent from the source, and
    // the quoted text names the field in that error.
    view = finder.findRequiredView(source, R.id.specifications, "field 'specifications'");
    target.specifications = finder.<TextView>castView(view, R.id.specifications, "field 'specifications'");
    view = finder.findRequiredView(source, R.id.materialNum, "field 'materialNum'");
    target.materialNum = finder.<TextView>castView(view, R.id.materialNum, "field 'materialNum'");
    view = finder.findRequiredView(source, R.id.materialInputTime, "field 'materialInputTime'");
    target.materialInputTime = finder.<TextView>castView(view, R.id.materialInputTime, "field 'materialInputTime'");
    view = finder.findRequiredView(source, R.id.materialUnit, "field 'materialUnit'");
    target.materialUnit = finder.<TextView>castView(view, R.id.materialUnit, "field 'materialUnit'");
    view = finder.findRequiredView(source, R.id.materialPerson, "field 'materialPerson'");
    target.materialPerson = finder.<TextView>castView(view, R.id.materialPerson, "field 'materialPerson'");
    // The field materialTotal is bound to the id total, so the error text names the field rather
    // than the id.
    view = finder.findRequiredView(source, R.id.total, "field 'materialTotal'");
    target.materialTotal = finder.<TextView>castView(view, R.id.total, "field 'materialTotal'");
    // The id icon_flag fills iconFlag, and the explicit type argument requires it to be an
    // ImageView.
    view = finder.findRequiredView(source, R.id.icon_flag, "field 'iconFlag'");
    target.iconFlag = finder.<ImageView>castView(view, R.id.icon_flag, "field 'iconFlag'");
  }

  @Override
  public void unbind(T target) {
    // Unbind nulls each of the seven fields that bind set.
    target.specifications = null;
    target.materialNum = null;
    target.materialInputTime = null;
    target.materialUnit = null;
    target.materialPerson = null;
    target.materialTotal = null;
    target.iconFlag = null;
  }
}
