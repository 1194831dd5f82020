/*
 * Connects the detail screen's views to the fields of TakePhotoDetailActivity. bind looks up each
 * layout id in the source, casts it to the field's type and assigns it. unbind sets the same eight
 * fields back to null. TakePhotoDetailActivity.onCreate runs this through ButterKnife.bind, so it
 * has to come after setContentView has inflated the layout that holds these ids.
 */
package com.fenmevio.activity.takephoto;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenmevio.R;
import com.fenmevio.view.MyGridView;
import com.fenmevio.view.TitleBar;

public class TakePhotoDetailActivity$$ViewBinder<T extends TakePhotoDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails, naming the quoted field, when an id is missing from the inflated
   * layout, so every id listed here must exist there. castView uses the same description in its
   * error when a view is not of the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.take_photo_detail_title, "field 'mTitleTv'");
    target.mTitleTv = finder.castView(view, R.id.take_photo_detail_title, "field 'mTitleTv'");
    view = finder.findRequiredView(source, R.id.take_photo_detail_content, "field 'mContentTv'");
    target.mContentTv = finder.castView(view, R.id.take_photo_detail_content, "field 'mContentTv'");
    view = finder.findRequiredView(source, R.id.take_photo_detail_per, "field 'mPersonTv'");
    target.mPersonTv = finder.castView(view, R.id.take_photo_detail_per, "field 'mPersonTv'");
    view = finder.findRequiredView(source, R.id.take_photo_detail_location, "field 'mLocationTv'");
    target.mLocationTv = finder.castView(view, R.id.take_photo_detail_location, "field 'mLocationTv'");
    view = finder.findRequiredView(source, R.id.take_photo_detail_time, "field 'mTimeTv'");
    target.mTimeTv = finder.castView(view, R.id.take_photo_detail_time, "field 'mTimeTv'");
    view = finder.findRequiredView(source, R.id.take_photo_detail_power, "field 'mPowerTv'");
    target.mPowerTv = finder.castView(view, R.id.take_photo_detail_power, "field 'mPowerTv'");
    view = finder.findRequiredView(source, R.id.take_photo_detail_gridView, "field 'mDetailGridView'");
    target.mDetailGridView = finder.castView(view, R.id.take_photo_detail_gridView, "field 'mDetailGridView'");
  }

  /**
   * Drops every reference taken in bind, so the activity no longer holds on to its views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mTitleTv = null;
    target.mContentTv = null;
    target.mPersonTv = null;
    target.mLocationTv = null;
    target.mTimeTv = null;
    target.mPowerTv = null;
    target.mDetailGridView = null;
  }
}
