/*
 * Copies views from an inflated layout into MixingDetailActivity's seven widget fields, one of
 * them the LinearLayout that later receives the person rows, and clears them again. bind must run
 * after the layout is set and before setData reads the fields; unbind returns each field to null.
 */
package com.fenmevio.activity.synthesize;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenmevio.R;
import com.fenmevio.view.TitleBar;

public class MixingDetailActivity$$ViewBinder<T extends MixingDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView and castView use the quoted field text in the error raised when the id
        // is absent or the view has a different type.
        view = (View) finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
        target.mTitleBar = (TitleBar) finder.castView(view, R.id.titleBar, "field 'mTitleBar'");

        view = (View) finder.findRequiredView(source, R.id.mixing_detail_project, "field 'mProjectTv'");
        target.mProjectTv = (TextView) finder.castView(view, R.id.mixing_detail_project, "field 'mProjectTv'");

        view = (View) finder.findRequiredView(source, R.id.mixing_detail_date, "field 'mDateTv'");
        target.mDateTv = (TextView) finder.castView(view, R.id.mixing_detail_date, "field 'mDateTv'");

        view = (View) finder.findRequiredView(source, R.id.mixing_detail_real_num, "field 'mRealNumTv'");
        target.mRealNumTv = (TextView) finder.castView(view, R.id.mixing_detail_real_num, "field 'mRealNumTv'");

        view = (View) finder.findRequiredView(source, R.id.mixing_detail_mixing_num, "field 'mMixingNumTv'");
        target.mMixingNumTv = (TextView) finder.castView(view, R.id.mixing_detail_mixing_num, "field 'mMixingNumTv'");

        view = (View) finder.findRequiredView(source, R.id.mixing_detail_person, "field 'mPersonTv'");
        target.mPersonTv = (TextView) finder.castView(view, R.id.mixing_detail_person, "field 'mPersonTv'");

        view = (View) finder.findRequiredView(source, R.id.mixing_detail_matching_layout, "field 'mMatchingLayout'");
        target.mMatchingLayout = (LinearLayout) finder.castView(view, R.id.mixing_detail_matching_layout, "field 'mMatchingLayout'");
    }

    @Override
    public void unbind(T target) {
        // After unbind any read of these fields finds null, so no code may touch the widgets once
        // the views are released.
        target.mTitleBar = null;
        target.mProjectTv = null;
        target.mDateTv = null;
        target.mRealNumTv = null;
        target.mMixingNumTv = null;
        target.mPersonTv = null;
        target.mMatchingLayout = null;
    }

}
