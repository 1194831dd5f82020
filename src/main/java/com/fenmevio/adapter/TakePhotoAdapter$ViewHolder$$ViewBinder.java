/*
 * Generated ButterKnife binder for TakePhotoAdapter.ViewHolder, which the holder's constructor
 * reaches through ButterKnife.bind. bind looks up eight views of a row by id and stores each in
 * the matching holder field, and unbind clears those fields again.
 */
package com.fenmevio.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenmevio.R;

public class TakePhotoAdapter$ViewHolder$$ViewBinder<T extends TakePhotoAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required: findRequiredView fails when the id is absent from the row, and the
   * quoted field name goes into that error message. castView then casts the found view to the
   * field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_take_photo_pic, "field 'picIv'");
    target.picIv = (ImageView) finder.castView(view, R.id.item_take_photo_pic, "field 'picIv'");
    view = finder.findRequiredView(source, R.id.item_take_photo_title, "field 'titleTv'");
    target.titleTv = (TextView) finder.castView(view, R.id.item_take_photo_title, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.item_take_photo_per, "field 'personTv'");
    target.personTv = (TextView) finder.castView(view, R.id.item_take_photo_per, "field 'personTv'");
    view = finder.findRequiredView(source, R.id.item_take_photo_loc, "field 'locationTv'");
    target.locationTv = (TextView) finder.castView(view, R.id.item_take_photo_loc, "field 'locationTv'");
    view = finder.findRequiredView(source, R.id.item_take_photo_time, "field 'timeTv'");
    target.timeTv = (TextView) finder.castView(view, R.id.item_take_photo_time, "field 'timeTv'");
    view = finder.findRequiredView(source, R.id.item_take_photo_power, "field 'powerTv'");
    target.powerTv = (TextView) finder.castView(view, R.id.item_take_photo_power, "field 'powerTv'");
    view = finder.findRequiredView(source, R.id.item_take_photo_delete, "field 'deleteView'");
    target.deleteView = (LinearLayout) finder.castView(view, R.id.item_take_photo_delete, "field 'deleteView'");
    view = finder.findRequiredView(source, R.id.item_take_photo_edit, "field 'editView'");
    target.editView = (LinearLayout) finder.castView(view, R.id.item_take_photo_edit, "field 'editView'");
  }

  /**
   * Clears all eight fields set by bind, so the holder keeps no references to the row's views
   * after unbinding.
   */
  @Override public void unbind(T target) {
    target.picIv = null;
    target.titleTv = null;
    target.personTv = null;
    target.locationTv = null;
    target.timeTv = null;
    target.powerTv = null;
    target.deleteView = null;
    target.editView = null;
  }
}
