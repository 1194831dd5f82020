/*
 * Binds TeamApplyOrderActivity's title bar, the text views of the mix application order, the text
 * views of the matching details and the container for its detail rows to their fields. Each view
 * is looked up by id in the source, which is the activity's inflated layout, and cast to the type
 * of its field. No listeners are attached here, so the only interaction on this screen is the
 * title bar's back button. unbind clears every field that bind set.
 */
package com.fenmevio.activity.synthesize;

import android.view.View;

import butterknife.ButterKnife;

import com.fenmevio.R;

public class TeamApplyOrderActivity$$ViewBinder<T extends TeamApplyOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted field description when an id is missing, so the
    // layout must contain all nineteen ids listed in this method.
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
    // The apply_ ids form the application section, which setData fills from the business model.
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
    view = finder.findRequiredView(source, R.id.apply_person_tv, "field 'mApplyPersonTv'");
    target.mApplyPersonTv = finder.castView(view, R.id.apply_person_tv, "field 'mApplyPersonTv'");
    view = finder.findRequiredView(source, R.id.apply_property_tv, "field 'mPropertyTv'");
    target.mPropertyTv = finder.castView(view, R.id.apply_property_tv, "field 'mPropertyTv'");
    view = finder.findRequiredView(source, R.id.apply_remark_tv, "field 'mRemarkTv'");
    target.mRemarkTv = finder.castView(view, R.id.apply_remark_tv, "field 'mRemarkTv'");
    view = finder.findRequiredView(source, R.id.apply_time_tv, "field 'mTimeTv'");
    target.mTimeTv = finder.castView(view, R.id.apply_time_tv, "field 'mTimeTv'");
    // The matching_ ids form the lab matching section; castView fails with the quoted description
    // if a view's class does not fit its field.
    view = finder.findRequiredView(source, R.id.matching_lab_name, "field 'mLabNameTv'");
    target.mLabNameTv = finder.castView(view, R.id.matching_lab_name, "field 'mLabNameTv'");
    view = finder.findRequiredView(source, R.id.matching_strength_grade, "field 'mStrengthGradeTv'");
    target.mStrengthGradeTv = finder.castView(view, R.id.matching_strength_grade, "field 'mStrengthGradeTv'");
    view = finder.findRequiredView(source, R.id.matching_design_slump, "field 'mDesignSlumpTv'");
    target.mDesignSlumpTv = finder.castView(view, R.id.matching_design_slump, "field 'mDesignSlumpTv'");
    view = finder.findRequiredView(source, R.id.matching_num, "field 'mNumTv'");
    target.mNumTv = finder.castView(view, R.id.matching_num, "field 'mNumTv'");
    view = finder.findRequiredView(source, R.id.matching_date, "field 'mDateTv'");
    target.mDateTv = finder.castView(view, R.id.matching_date, "field 'mDateTv'");
    view = finder.findRequiredView(source, R.id.matching_person, "field 'mPersonTv'");
    target.mPersonTv = finder.castView(view, R.id.matching_person, "field 'mPersonTv'");
    // mMatchingLv receives one inflated row per detail entry in setListData, so it must be a
    // LinearLayout that can hold child views.
    view = finder.findRequiredView(source, R.id.matching_lv, "field 'mMatchingLv'");
    target.mMatchingLv = finder.castView(view, R.id.matching_lv, "field 'mMatchingLv'");
  }

  @Override
  public void unbind(T target) {
    // Every field set in bind is nulled here in the same order, so a field added to bind needs a
    // matching line here.
    target.mTitleBar = null;
    target.mProjectTv = null;
    target.mTypeTv = null;
    target.mNameTv = null;
    target.mConcreteTv = null;
    target.mUnitTv = null;
    target.mApplyNumTv = null;
    target.mPartTv = null;
    target.mApplyPersonTv = null;
    target.mPropertyTv = null;
    target.mRemarkTv = null;
    target.mTimeTv = null;
    target.mLabNameTv = null;
    target.mStrengthGradeTv = null;
    target.mDesignSlumpTv = null;
    target.mNumTv = null;
    target.mDateTv = null;
    target.mPersonTv = null;
    target.mMatchingLv = null;
  }
}
