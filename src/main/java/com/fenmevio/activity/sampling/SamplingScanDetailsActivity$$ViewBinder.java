/*
 * Connects each view field of SamplingScanDetailsActivity to the view with the matching id in the
 * inflated layout, and later clears those links. For every field, bind looks the view up with
 * findRequiredView, then casts it with castView to the field's declared type, passing a string
 * that names the field for error messages. unbind sets the same thirteen fields back to null, so
 * it belongs after bind and leaves the activity holding no view references.
 */
package com.fenmevio.activity.sampling;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenmevio.R;
import com.fenmevio.view.MyListView;
import com.fenmevio.view.TitleBar;

public class SamplingScanDetailsActivity$$ViewBinder<T extends SamplingScanDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every id is required, so a layout missing one stops binding at that lookup: fields earlier in
   * the order are already set and later ones stay unset. The single local view is reused by each
   * find-and-cast pair.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.select_img, "field 'mImage'");
    target.mImage = finder.castView(view, R.id.select_img, "field 'mImage'");
    view = finder.findRequiredView(source, R.id.name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.age, "field 'mTvAge'");
    target.mTvAge = finder.castView(view, R.id.age, "field 'mTvAge'");
    view = finder.findRequiredView(source, R.id.sex, "field 'mTvSex'");
    target.mTvSex = finder.castView(view, R.id.sex, "field 'mTvSex'");
    view = finder.findRequiredView(source, R.id.place, "field 'mTvPlace'");
    target.mTvPlace = finder.castView(view, R.id.place, "field 'mTvPlace'");
    view = finder.findRequiredView(source, R.id.date, "field 'mTvDate'");
    target.mTvDate = finder.castView(view, R.id.date, "field 'mTvDate'");
    view = finder.findRequiredView(source, R.id.idCard, "field 'mTvIdCard'");
    target.mTvIdCard = finder.castView(view, R.id.idCard, "field 'mTvIdCard'");
    view = finder.findRequiredView(source, R.id.workType, "field 'mTvWorkType'");
    target.mTvWorkType = finder.castView(view, R.id.workType, "field 'mTvWorkType'");
    view = finder.findRequiredView(source, R.id.team, "field 'mTvTeam'");
    target.mTvTeam = finder.castView(view, R.id.team, "field 'mTvTeam'");
    view = finder.findRequiredView(source, R.id.state, "field 'mTvState'");
    target.mTvState = finder.castView(view, R.id.state, "field 'mTvState'");
    view = finder.findRequiredView(source, R.id.jobType, "field 'mTvJobType'");
    target.mTvJobType = finder.castView(view, R.id.jobType, "field 'mTvJobType'");
    // The cast targets the project's MyListView type, so the layout must hold that class, or a
    // subclass of it, at this id.
    view = finder.findRequiredView(source, R.id.listView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.listView, "field 'mListView'");
  }

  /**
   * Clears the fields in the same order bind set them; the target must be the same instance that
   * was bound.
   */
  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mImage = null;
    target.mTvName = null;
    target.mTvAge = null;
    target.mTvSex = null;
    target.mTvPlace = null;
    target.mTvDate = null;
    target.mTvIdCard = null;
    target.mTvWorkType = null;
    target.mTvTeam = null;
    target.mTvState = null;
    target.mTvJobType = null;
    target.mListView = null;
  }
}
