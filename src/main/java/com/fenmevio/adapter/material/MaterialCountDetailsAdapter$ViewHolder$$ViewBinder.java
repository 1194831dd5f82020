/*
 * Binds the twelve TextView fields of a MaterialCountDetailsAdapter.ViewHolder to the views with
 * matching resource ids inside the source row view, and clears them on unbind. ButterKnife.bind in
 * the holder's constructor looks this binder up by the holder's class and passes the item view as
 * the source. Lookups run in field order, so a missing id stops binding at that field, after the
 * fields before it are already assigned.
 */
package com.fenmevio.adapter.material;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenmevio.R;

public class MaterialCountDetailsAdapter$ViewHolder$$ViewBinder<T extends MaterialCountDetailsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the quoted text
    // names the field in the error; castView then checks that the view is a TextView.
    view = finder.findRequiredView(source, R.id.materialType, "field 'materialType'");
    target.materialType = finder.<TextView>castView(view, R.id.materialType, "field 'materialType'");
    view = finder.findRequiredView(source, R.id.receivingUnit, "field 'receivingUnit'");
    target.receivingUnit = finder.<TextView>castView(view, R.id.receivingUnit, "field 'receivingUnit'");
    view = finder.findRequiredView(source, R.id.receiver, "field 'receiver'");
    target.receiver = finder.<TextView>castView(view, R.id.receiver, "field 'receiver'");
    view = finder.findRequiredView(source, R.id.inputTime, "field 'inputTime'");
    target.inputTime = finder.<TextView>castView(view, R.id.inputTime, "field 'inputTime'");
    view = finder.findRequiredView(source, R.id.productName, "field 'productName'");
    target.productName = finder.<TextView>castView(view, R.id.productName, "field 'productName'");
    view = finder.findRequiredView(source, R.id.specification, "field 'specification'");
    target.specification = finder.<TextView>castView(view, R.id.specification, "field 'specification'");
    view = finder.findRequiredView(source, R.id.manufacturer, "field 'manufacturer'");
    target.manufacturer = finder.<TextView>castView(view, R.id.manufacturer, "field 'manufacturer'");
    view = finder.findRequiredView(source, R.id.permitNumber, "field 'permitNumber'");
    target.permitNumber = finder.<TextView>castView(view, R.id.permitNumber, "field 'permitNumber'");
    view = finder.findRequiredView(source, R.id.productionDate, "field 'productionDate'");
    target.productionDate = finder.<TextView>castView(view, R.id.productionDate, "field 'productionDate'");
    // The batch id is also used by the material add row layout, but each binder searches only its
    // own source view, so the two never clash.
    view = finder.findRequiredView(source, R.id.batch, "field 'batch'");
    target.batch = finder.<TextView>castView(view, R.id.batch, "field 'batch'");
    view = finder.findRequiredView(source, R.id.inputNum, "field 'inputNum'");
    target.inputNum = finder.<TextView>castView(view, R.id.inputNum, "field 'inputNum'");
    view = finder.findRequiredView(source, R.id.restNum, "field 'restNum'");
    target.restNum = finder.<TextView>castView(view, R.id.restNum, "field 'restNum'");
  }

  @Override
  public void unbind(T target) {
    // Unbind nulls every field that bind set, so the holder releases all twelve views of its row.
    target.materialType = null;
    target.receivingUnit = null;
    target.receiver = null;
    target.inputTime = null;
    target.productName = null;
    target.specification = null;
    target.manufacturer = null;
    target.permitNumber = null;
    target.productionDate = null;
    target.batch = null;
    target.inputNum = null;
    target.restNum = null;
  }
}
