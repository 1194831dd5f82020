/*
 * Looks up each view of the detail screen in the given source by resource id, casts it into the
 * matching field of the target activity, and connects the create view and the add-review view to
 * the target's onClick. unbind clears the same fields afterwards. bind needs the layout to be in
 * place first, because findRequiredView throws when an id is not found. The text passed with each
 * lookup names the field, so a failure says which binding broke.
 */
package com.fenmevio.activity.quality;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenmevio.R;

public class QualityDetailActivity$$ViewBinder<T extends com.fenmevio.activity.quality.QualityDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, so each cast and each listener applies to the view
        // found just before it.
        View view;
        view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
        target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
        view = finder.findRequiredView(source, R.id.quality_detail_bottom, "field 'mBottomView'");
        target.mBottomView = finder.castView(view, R.id.quality_detail_bottom, "field 'mBottomView'");
        view = finder.findRequiredView(source, R.id.quality_detail_project, "field 'mProjectTv'");
        target.mProjectTv = finder.castView(view, R.id.quality_detail_project, "field 'mProjectTv'");
        view = finder.findRequiredView(source, R.id.quality_detail_date, "field 'mDateTv'");
        target.mDateTv = finder.castView(view, R.id.quality_detail_date, "field 'mDateTv'");
        view = finder.findRequiredView(source, R.id.quality_detail_person, "field 'mCheckPersonTv'");
        target.mCheckPersonTv = finder.castView(view, R.id.quality_detail_person, "field 'mCheckPersonTv'");
        view = finder.findRequiredView(source, R.id.quality_detail_type, "field 'mCheckTypeTv'");
        target.mCheckTypeTv = finder.castView(view, R.id.quality_detail_type, "field 'mCheckTypeTv'");
        view = finder.findRequiredView(source, R.id.quality_detail_item, "field 'mCheckItemTv'");
        target.mCheckItemTv = finder.castView(view, R.id.quality_detail_item, "field 'mCheckItemTv'");
        view = finder.findRequiredView(source, R.id.quality_detail_result, "field 'mCheckResultTv'");
        target.mCheckResultTv = finder.castView(view, R.id.quality_detail_result, "field 'mCheckResultTv'");
        view = finder.findRequiredView(source, R.id.quality_detail_pass, "field 'mCheckPassTv'");
        target.mCheckPassTv = finder.castView(view, R.id.quality_detail_pass, "field 'mCheckPassTv'");
        view = finder.findRequiredView(source, R.id.quality_detail_warming, "field 'mCheckWarmingTv'");
        target.mCheckWarmingTv = finder.castView(view, R.id.quality_detail_warming, "field 'mCheckWarmingTv'");
        view = finder.findRequiredView(source, R.id.quality_detail_change, "field 'mCheckChangeTv'");
        target.mCheckChangeTv = finder.castView(view, R.id.quality_detail_change, "field 'mCheckChangeTv'");
        view = finder.findRequiredView(source, R.id.quality_detail_gridView, "field 'mImgsGradView'");
        target.mImgsGradView = finder.castView(view, R.id.quality_detail_gridView, "field 'mImgsGradView'");
        // The description names both the field and the onClick method, so a missing add-review
        // view is reported as breaking both bindings.
        view = finder.findRequiredView(source, R.id.add_review_tv, "field 'mAddReviewTv' and method 'onClick'");
        target.mAddReviewTv = finder.castView(view, R.id.add_review_tv, "field 'mAddReviewTv'");
        // DebouncingOnClickListener ignores a click that comes while an earlier one is still being
        // handled, so a fast double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                // Both clickable views go to the same target.onClick, which tells them apart by
                // view id.
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.quality_detail_createTv, "field 'mCretaeTv' and method 'onClick'");
        target.mCretaeTv = finder.castView(view, R.id.quality_detail_createTv, "field 'mCretaeTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.quality_detail_lv, "field 'mReviewLv'");
        target.mReviewLv = finder.castView(view, R.id.quality_detail_lv, "field 'mReviewLv'");
    }

    /**
     * Nulls every field that bind set. The click listeners stay attached to the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.mTitleBar = null;
        target.mBottomView = null;
        target.mProjectTv = null;
        target.mDateTv = null;
        target.mCheckPersonTv = null;
        target.mCheckTypeTv = null;
        target.mCheckItemTv = null;
        target.mCheckResultTv = null;
        target.mCheckPassTv = null;
        target.mCheckWarmingTv = null;
        target.mCheckChangeTv = null;
        target.mImgsGradView = null;
        target.mAddReviewTv = null;
        target.mCretaeTv = null;
        target.mReviewLv = null;
    }
}
