/*
 * Assigns each of the fifteen annotated view fields of TeamDetailsActivity from the layout on
 * bind, and sets the same fifteen fields back to null on unbind.
 */
package com.fenmevio.activity.synthesize;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.fenmevio.R;
import com.fenmevio.view.TitleBar;

public class TeamDetailsActivity$$ViewBinder<T extends TeamDetailsActivity> implements ViewBinder<T> {
  /**
   * Each field takes two steps. findRequiredView looks up the id in source and fails with an error
   * naming the field if the layout lacks it. castView then converts the view to the field's
   * declared type and names the field again if the type does not match. The lookups are
   * independent of one another, so their order does not matter.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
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
    // The quoted descriptions appear only in error messages, so each must name its field for a
    // failed lookup to point to the right place.
    view = finder.findRequiredView(source, R.id.team, "field 'mTeam'");
    target.mTeam = finder.castView(view, R.id.team, "field 'mTeam'");
    view = finder.findRequiredView(source, R.id.jobNum, "field 'mTvJobNum'");
    target.mTvJobNum = finder.castView(view, R.id.jobNum, "field 'mTvJobNum'");
    view = finder.findRequiredView(source, R.id.state, "field 'mTvState'");
    target.mTvState = finder.castView(view, R.id.state, "field 'mTvState'");
    view = finder.findRequiredView(source, R.id.remark, "field 'mTvRemark'");
    target.mTvRemark = finder.castView(view, R.id.remark, "field 'mTvRemark'");
    // The image and the button both get click listeners in TeamDetailsActivity.initView, which
    // therefore depends on these casts having run first.
    view = finder.findRequiredView(source, R.id.select_img, "field 'mImage'");
    target.mImage = finder.castView(view, R.id.select_img, "field 'mImage'");
    view = finder.findRequiredView(source, R.id.checkBeam, "field 'mBeamBtn'");
    target.mBeamBtn = finder.castView(view, R.id.checkBeam, "field 'mBeamBtn'");
  }

  /**
   * Clears every field that bind assigned, so the activity no longer holds the views. Code that
   * touches them afterwards sees null.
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
    target.mBeamBtn = null;
  }
}
