/*
 * Connects the seven view fields of a material-test row holder to views found by ID in that row,
 * and clears them again. bind finds each required view in the source, casts it to the field's
 * declared type and assigns it to the target. unbind sets the same seven fields to null, so the
 * holder stops holding the row's views.
 */
package com.fenmevio.adapter.material;

import android.view.View;

import butterknife.ButterKnife;

import com.fenmevio.R;

public class MaterialTestAdapter$ViewHolder$$ViewBinder<T extends MaterialTestAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup is required, so a row layout missing any of these IDs fails at bind time with
     * the quoted field name, rather than leaving a field null.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.specifications, "field 'specifications'");
        target.specifications = finder.castView(view, R.id.specifications, "field 'specifications'");
        // Here the shared total ID maps to a field that is also called total.
        view = finder.findRequiredView(source, R.id.total, "field 'total'");
        target.total = finder.castView(view, R.id.total, "field 'total'");
        view = finder.findRequiredView(source, R.id.materialNum, "field 'materialNum'");
        target.materialNum = finder.castView(view, R.id.materialNum, "field 'materialNum'");
        view = finder.findRequiredView(source, R.id.materialInputTime, "field 'materialInputTime'");
        target.materialInputTime = finder.castView(view, R.id.materialInputTime, "field 'materialInputTime'");
        view = finder.findRequiredView(source, R.id.materialUnit, "field 'materialUnit'");
        target.materialUnit = finder.castView(view, R.id.materialUnit, "field 'materialUnit'");
        view = finder.findRequiredView(source, R.id.materialTestTime, "field 'materialTestTime'");
        target.materialTestTime = finder.castView(view, R.id.materialTestTime, "field 'materialTestTime'");
        view = finder.findRequiredView(source, R.id.icon_flag, "field 'iconFlag'");
        target.iconFlag = finder.castView(view, R.id.icon_flag, "field 'iconFlag'");
    }

    /**
     * Nulls only the fields that bind assigned, in matching order.
     */
    @Override
    public void unbind(T target) {
        target.specifications = null;
        target.total = null;
        target.materialNum = null;
        target.materialInputTime = null;
        target.materialUnit = null;
        target.materialTestTime = null;
        target.iconFlag = null;
    }
}
