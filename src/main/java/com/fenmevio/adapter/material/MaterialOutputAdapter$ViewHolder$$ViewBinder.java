/*
 * Wires the seven view fields of an out-store row holder to views found by ID in that row, and
 * later clears them. bind looks up each view in the source, casts it to the field's declared type
 * and stores it on the target. unbind nulls the same seven fields, so the holder no longer refers
 * to the row's views.
 */
package com.fenmevio.adapter.material;

import android.view.View;

import butterknife.ButterKnife;

import com.fenmevio.R;

public class MaterialOutputAdapter$ViewHolder$$ViewBinder<T extends MaterialOutputAdapter.ViewHolder> implements
        ButterKnife.ViewBinder<T> {
    /**
     * Every lookup is required, so a row layout that lacks one of these IDs fails here instead of
     * leaving a null field; the quoted field name labels that failure.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.materialType, "field 'materialType'");
        target.materialType = finder.castView(view, R.id.materialType, "field 'materialType'");
        // The total ID fills the field called materialTotal, so the description names the field,
        // not the ID.
        view = finder.findRequiredView(source, R.id.total, "field 'materialTotal'");
        target.materialTotal = finder.castView(view, R.id.total, "field 'materialTotal'");
        view = finder.findRequiredView(source, R.id.useUnit, "field 'useUnit'");
        target.useUnit = finder.castView(view, R.id.useUnit, "field 'useUnit'");
        view = finder.findRequiredView(source, R.id.usePerson, "field 'usePerson'");
        target.usePerson = finder.castView(view, R.id.usePerson, "field 'usePerson'");
        view = finder.findRequiredView(source, R.id.outputPerson, "field 'outputPerson'");
        target.outputPerson = finder.castView(view, R.id.outputPerson, "field 'outputPerson'");
        view = finder.findRequiredView(source, R.id.outTime, "field 'outTime'");
        target.outTime = finder.castView(view, R.id.outTime, "field 'outTime'");
        view = finder.findRequiredView(source, R.id.icon_flag, "field 'iconFlag'");
        target.iconFlag = finder.castView(view, R.id.icon_flag, "field 'iconFlag'");
    }

    /**
     * Clears exactly the fields that bind set, in the same order.
     */
    @Override
    public void unbind(T target) {
        target.materialType = null;
        target.materialTotal = null;
        target.useUnit = null;
        target.usePerson = null;
        target.outputPerson = null;
        target.outTime = null;
        target.iconFlag = null;
    }
}
