/*
 * Connects the views of the register details layout to the matching fields of a
 * RegisterDetailsActivity and later releases them. bind looks up each view by id in the source and
 * assigns it to a field, and unbind sets every one of those fields back to null.
 */
package com.fenmevio.activity.register;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenmevio.R;
import com.fenmevio.view.TitleBar;

/**
 * The type parameter lets the same binder fill the fields of RegisterDetailsActivity or of any
 * subclass of it.
 */
public class RegisterDetailsActivity$$ViewBinder<T extends RegisterDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Fifteen views are bound here. For each one, findRequiredView fails with the quoted field
   * description if the layout has no view with that id, and castView converts the found view to
   * the type of the field it is assigned to.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.sex, "field 'mTvSex'");
    target.mTvSex = finder.castView(view, R.id.sex, "field 'mTvSex'");
    view = finder.findRequiredView(source, R.id.age, "field 'mTvAge'");
    target.mTvAge = finder.castView(view, R.id.age, "field 'mTvAge'");
    view = finder.findRequiredView(source, R.id.jobType, "field 'mTvJobType'");
    target.mTvJobType = finder.castView(view, R.id.jobType, "field 'mTvJobType'");
    view = finder.findRequiredView(source, R.id.place, "field 'mTvPlace'");
    target.mTvPlace = finder.castView(view, R.id.place, "field 'mTvPlace'");
    view = finder.findRequiredView(source, R.id.date, "field 'mTvDate'");
    target.mTvDate = finder.castView(view, R.id.date, "field 'mTvDate'");
    view = finder.findRequiredView(source, R.id.idCard, "field 'mTvIdCard'");
    target.mTvIdCard = finder.castView(view, R.id.idCard, "field 'mTvIdCard'");
    view = finder.findRequiredView(source, R.id.workType, "field 'mTvWorkType'");
    target.mTvWorkType = finder.castView(view, R.id.workType, "field 'mTvWorkType'");
    view = finder.findRequiredView(source, R.id.team, "field 'mTeam'");
    target.mTeam = finder.castView(view, R.id.team, "field 'mTeam'");
    view = finder.findRequiredView(source, R.id.jobNum, "field 'mTvJobNum'");
    target.mTvJobNum = finder.castView(view, R.id.jobNum, "field 'mTvJobNum'");
    view = finder.findRequiredView(source, R.id.state, "field 'mTvState'");
    target.mTvState = finder.castView(view, R.id.state, "field 'mTvState'");
    view = finder.findRequiredView(source, R.id.remark, "field 'mTvRemark'");
    target.mTvRemark = finder.castView(view, R.id.remark, "field 'mTvRemark'");
    // The photo and the attachment grid are bound the same way as the text views. They are
    // required, so a layout without select_img or add_file_gridView fails here rather than later
    // when the fields are used.
    view = finder.findRequiredView(source, R.id.select_img, "field 'mImage'");
    target.mImage = finder.castView(view, R.id.select_img, "field 'mImage'");
    view = finder.findRequiredView(source, R.id.add_file_gridView, "field 'mGridView'");
    target.mGridView = finder.castView(view, R.id.add_file_gridView, "field 'mGridView'");
  }

  /**
   * Nulls the same fifteen fields that bind set, so the target holds no views after unbinding;
   * bind must run again before the fields are used.
   */
  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mTvName = null;
    target.mTvSex = null;
    target.mTvAge = null;
    target.mTvJobType = null;
    target.mTvPlace = null;
    target.mTvDate = null;
    target.mTvIdCard = null;
    target.mTvWorkType = null;
    target.mTeam = null;
    target.mTvJobNum = null;
    target.mTvState = null;
    target.mTvRemark = null;
    target.mImage = null;
    target.mGridView = null;
  }
}
