/*
 * Fills the six view fields of a MixAdapter row holder from its inflated row and clears them
 * again. bind finds each id in the source view through the ButterKnife finder, casts the view to
 * the field's declared type and stores it on the target. unbind sets the same six fields back to
 * null. MixAdapter.ViewHolder's constructor reaches bind through ButterKnife.bind, so every field
 * is set before onBindViewHolder reads it.
 */
package com.fenmevio.yjpt.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenmevio.R;

public class MixAdapter$ViewHolder$$ViewBinder<T extends MixAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView does not hand back null: a row layout without this id fails here, and
        // the quoted text names the field in that error.
        view = finder.findRequiredView(source, R.id.mix_list_linear, "field 'mMixListLinear'");
        target.mMixListLinear = finder.castView(view, R.id.mix_list_linear, "field 'mMixListLinear'");
        view = finder.findRequiredView(source, R.id.untreated, "field 'mImageUntreated'");
        target.mImageUntreated = finder.castView(view, R.id.untreated, "field 'mImageUntreated'");
        view = finder.findRequiredView(source, R.id.siteNo, "field 'mTextSiteNo'");
        target.mTextSiteNo = finder.castView(view, R.id.siteNo, "field 'mTextSiteNo'");
        view = finder.findRequiredView(source, R.id.endTime, "field 'mTextEndTime'");
        target.mTextEndTime = finder.castView(view, R.id.endTime, "field 'mTextEndTime'");
        view = finder.findRequiredView(source, R.id.level, "field 'mTextLevel'");
        target.mTextLevel = finder.castView(view, R.id.level, "field 'mTextLevel'");
        view = finder.findRequiredView(source, R.id.execLevel, "field 'mImageExecLevel'");
        target.mImageExecLevel = finder.castView(view, R.id.execLevel, "field 'mImageExecLevel'");
    }

    @Override public void unbind(T target) {
        target.mMixListLinear = null;
        target.mImageUntreated = null;
        target.mTextSiteNo = null;
        target.mTextEndTime = null;
        target.mTextLevel = null;
        target.mImageExecLevel = null;
    }
}
