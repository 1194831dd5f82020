/*
 * Binds the views of the mixing-station activity from its layout: each required view is looked up
 * by resource id, cast and stored in the activity's package-visible field. The two date views also
 * get click listeners that forward to the activity's single onClick method. The description
 * strings only label the field or method in the error ButterKnife raises when a required view is
 * absent. unbind clears the same fields.
 */
package com.fenmevio.yjpt.activity.mix;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenmevio.R;
import com.fenmevio.view.TitleBar;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class MixActivity$$ViewBinder<T extends MixActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.sp_item, "field 'mSpinnerItem'");
    target.mSpinnerItem = finder.castView(view, R.id.sp_item, "field 'mSpinnerItem'");
    view = finder.findRequiredView(source, R.id.sp_org, "field 'mSpinnerOrg'");
    target.mSpinnerOrg = finder.castView(view, R.id.sp_org, "field 'mSpinnerOrg'");
    view = finder.findRequiredView(source, R.id.sp_mix, "field 'mSpinnerMix'");
    target.mSpinnerMix = finder.castView(view, R.id.sp_mix, "field 'mSpinnerMix'");
    // Both date views route to the same target.onClick, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.star_date, "field 'mStarDate' and method 'onClick'");
    target.mStarDate = finder.castView(view, R.id.star_date, "field 'mStarDate'");
    // DebouncingOnClickListener collapses rapid repeated taps, so one tap opens one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.over_date, "field 'mOverDate' and method 'onClick'");
    target.mOverDate = finder.castView(view, R.id.over_date, "field 'mOverDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mix_recycler, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.mix_recycler, "field 'mRecyclerView'");
  }

  /**
   * Nulls every field that bind assigned, so the activity stops holding references to the views.
   */
  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mSpinnerItem = null;
    target.mSpinnerOrg = null;
    target.mSpinnerMix = null;
    target.mStarDate = null;
    target.mOverDate = null;
    target.mRecyclerView = null;
  }
}
