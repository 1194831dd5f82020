/*
 * Wires QualityReviewActivity's layout views into its fields and connects its listeners. bind
 * looks up each required view by id in source, casts it to the field's type and stores it on
 * target. It then attaches an item-click listener to the grid and debounced click listeners to the
 * two review result rows. unbind clears the stored view fields afterwards. Each lookup is
 * required, so a layout without one of these ids makes binding throw rather than leave a null
 * field.
 */
package com.fenmevio.activity.quality;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenmevio.R;
import com.fenmevio.view.MyGridView;
import com.fenmevio.view.TitleBar;

public class QualityReviewActivity$$ViewBinder<T extends com.fenmevio.activity.quality.QualityReviewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = (TitleBar) finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
    // The grid is looked up once and used for both the field and the item listener; only the
    // clicked position is passed on, and the other listener arguments are dropped.
    view = finder.findRequiredView(source, R.id.review_gridView, "field 'mGridView' and method 'onItemClick'");
    target.mGridView = (MyGridView) finder.castView(view, R.id.review_gridView, "field 'mGridView'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          target.onItemClick(p2);
        }
      });
    view = finder.findRequiredView(source, R.id.review_pass_tv, "field 'mPassTv'");
    target.mPassTv = (TextView) finder.castView(view, R.id.review_pass_tv, "field 'mPassTv'");
    view = finder.findRequiredView(source, R.id.review_change_tv, "field 'mChangeTv'");
    target.mChangeTv = (TextView) finder.castView(view, R.id.review_change_tv, "field 'mChangeTv'");
    view = finder.findRequiredView(source, R.id.review_layout_bottom, "field 'mBottomView'");
    target.mBottomView = (LinearLayout) finder.castView(view, R.id.review_layout_bottom, "field 'mBottomView'");
    view = finder.findRequiredView(source, R.id.review_content_tv, "field 'mContentTv'");
    target.mContentTv = (TextView) finder.castView(view, R.id.review_content_tv, "field 'mContentTv'");
    view = finder.findRequiredView(source, R.id.review_person_type_tv, "field 'mPersonTypeTv'");
    target.mPersonTypeTv = (TextView) finder.castView(view, R.id.review_person_type_tv, "field 'mPersonTypeTv'");
    view = finder.findRequiredView(source, R.id.review_person_tv, "field 'mPersonTv'");
    target.mPersonTv = (TextView) finder.castView(view, R.id.review_person_tv, "field 'mPersonTv'");
    // The two result rows get click handlers but no field of their own. DebouncingOnClickListener
    // ignores a second click posted right after the first, and both rows route to the same
    // onClick, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.review_pass_rl, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.review_no_pass_rl, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the fields are cleared; the listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mGridView = null;
    target.mPassTv = null;
    target.mChangeTv = null;
    target.mBottomView = null;
    target.mContentTv = null;
    target.mPersonTypeTv = null;
    target.mPersonTv = null;
  }
}
