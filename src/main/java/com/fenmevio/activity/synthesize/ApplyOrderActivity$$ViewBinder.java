/*
 * Binds the apply-order screen's title bar and eleven text views from the layout onto the
 * activity's fields, and clears them again on unbind. bind must run after the content view is set,
 * because each lookup needs its id to exist in the view tree that source refers to. unbind clears
 * the same set of fields that bind assigns.
 */
package com.fenmevio.activity.synthesize;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenmevio.R;
import com.fenmevio.view.TitleBar;

public class ApplyOrderActivity$$ViewBinder<T extends ApplyOrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps: findRequiredView looks the id up in source and fails with the
   * quoted field description if it is absent, then castView casts the view to the field's type and
   * reports that description on a mismatch. A missing id throws, so the fields after it are left
   * unassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.apply_project_tv, "field 'mProjectTv'");
    target.mProjectTv = finder.castView(view, R.id.apply_project_tv, "field 'mProjectTv'");
    view = finder.findRequiredView(source, R.id.apply_type_tv, "field 'mTypeTv'");
    target.mTypeTv = finder.castView(view, R.id.apply_type_tv, "field 'mTypeTv'");
    view = finder.findRequiredView(source, R.id.apply_name_tv, "field 'mNameTv'");
    target.mNameTv = finder.castView(view, R.id.apply_name_tv, "field 'mNameTv'");
    view = finder.findRequiredView(source, R.id.apply_concrete_tv, "field 'mConcreteTv'");
    target.mConcreteTv = finder.castView(view, R.id.apply_concrete_tv, "field 'mConcreteTv'");
    view = finder.findRequiredView(source, R.id.apply_unit_tv, "field 'mUnitTv'");
    target.mUnitTv = finder.castView(view, R.id.apply_unit_tv, "field 'mUnitTv'");
    view = finder.findRequiredView(source, R.id.apply_apply_num_tv, "field 'mApplyNumTv'");
    target.mApplyNumTv = finder.castView(view, R.id.apply_apply_num_tv, "field 'mApplyNumTv'");
    view = finder.findRequiredView(source, R.id.apply_part_tv, "field 'mPartTv'");
    target.mPartTv = finder.castView(view, R.id.apply_part_tv, "field 'mPartTv'");
    view = finder.findRequiredView(source, R.id.apply_person_tv, "field 'mPersonTv'");
    target.mPersonTv = finder.castView(view, R.id.apply_person_tv, "field 'mPersonTv'");
    view = finder.findRequiredView(source, R.id.apply_property_tv, "field 'mPropertyTv'");
    target.mPropertyTv = finder.castView(view, R.id.apply_property_tv, "field 'mPropertyTv'");
    view = finder.findRequiredView(source, R.id.apply_remark_tv, "field 'mRemarkTv'");
    target.mRemarkTv = finder.castView(view, R.id.apply_remark_tv, "field 'mRemarkTv'");
    view = finder.findRequiredView(source, R.id.apply_time_tv, "field 'mTimeTv'");
    target.mTimeTv = finder.castView(view, R.id.apply_time_tv, "field 'mTimeTv'");
  }

  /**
   * Nulls every field set by bind so the activity no longer holds references to the views after
   * they are released; any field read after this is null.
   */
  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mProjectTv = null;
    target.mTypeTv = null;
    target.mNameTv = null;
    target.mConcreteTv = null;
    target.mUnitTv = null;
    target.mApplyNumTv = null;
    target.mPartTv = null;
    target.mPersonTv = null;
    target.mPropertyTv = null;
    target.mRemarkTv = null;
    target.mTimeTv = null;
  }
}
