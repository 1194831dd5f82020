/*
 * Looks up thirteen views by id in the given source, casts each one to the type of its matching
 * field on a TrainDetailsActivity, and wires the sign and train buttons to the activity's onClick;
 * unbind later clears every field that bind set. bind has to run after the activity's layout is in
 * place, because each lookup is a required one.
 */
package com.fenmevio.activity.cultivate;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenmevio.R;
import com.fenmevio.view.MyGridView;
import com.fenmevio.view.TitleBar;

public class TrainDetailsActivity$$ViewBinder<T extends TrainDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes the same two steps. First, findRequiredView fails with the quoted description
   * if the id is not found in source. Then castView converts the found view to the field's
   * declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.picGridView, "field 'mPicGridView'");
    target.mPicGridView = finder.castView(view, R.id.picGridView, "field 'mPicGridView'");
    view = finder.findRequiredView(source, R.id.theme, "field 'mTvTheme'");
    target.mTvTheme = finder.castView(view, R.id.theme, "field 'mTvTheme'");
    view = finder.findRequiredView(source, R.id.site, "field 'mTvSite'");
    target.mTvSite = finder.castView(view, R.id.site, "field 'mTvSite'");
    view = finder.findRequiredView(source, R.id.trainer, "field 'mTvTrainer'");
    target.mTvTrainer = finder.castView(view, R.id.trainer, "field 'mTvTrainer'");
    view = finder.findRequiredView(source, R.id.trainUnit, "field 'mTvUnit'");
    target.mTvUnit = finder.castView(view, R.id.trainUnit, "field 'mTvUnit'");
    view = finder.findRequiredView(source, R.id.time, "field 'mTvDate'");
    target.mTvDate = finder.castView(view, R.id.time, "field 'mTvDate'");
    view = finder.findRequiredView(source, R.id.content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.content, "field 'mTvContent'");
    // The description names both the field and onClick, so a missing view is reported against both
    // uses of this id.
    view = finder.findRequiredView(source, R.id.signBtn, "field 'mSignBtn' and method 'onClick'");
    target.mSignBtn = finder.castView(view, R.id.signBtn, "field 'mSignBtn'");
    // DebouncingOnClickListener drops clicks that arrive right after an accepted one, until the
    // main thread runs again. A quick double tap therefore reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.trainLinear, "field 'mTrainLinear'");
    target.mTrainLinear = finder.castView(view, R.id.trainLinear, "field 'mTrainLinear'");
    view = finder.findRequiredView(source, R.id.trainBtn, "field 'mTrainBtn' and method 'onClick'");
    target.mTrainBtn = finder.castView(view, R.id.trainBtn, "field 'mTrainBtn'");
    // The train button gets the same debounced route. onClick tells the two buttons apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fileLinear, "field 'mOtherFileLayout'");
    target.mOtherFileLayout = finder.castView(view, R.id.fileLinear, "field 'mOtherFileLayout'");
    view = finder.findRequiredView(source, R.id.createName, "field 'mTvCreateName'");
    target.mTvCreateName = finder.castView(view, R.id.createName, "field 'mTvCreateName'");
  }

  /**
   * Nulls the same thirteen fields, so the activity keeps no view references after unbinding. The
   * click listeners set in bind are left on the views.
   */
  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mPicGridView = null;
    target.mTvTheme = null;
    target.mTvSite = null;
    target.mTvTrainer = null;
    target.mTvUnit = null;
    target.mTvDate = null;
    target.mTvContent = null;
    target.mSignBtn = null;
    target.mTrainLinear = null;
    target.mTrainBtn = null;
    target.mOtherFileLayout = null;
    target.mTvCreateName = null;
  }
}
