/*
 * Attaches the site-selection screen's title bar, three spinners and confirm button to the
 * target's fields by resource id, casting each view to its declared type. Only the button gets a
 * debounced listener, which forwards to target.onClick. unbind clears those five fields.
 */
package com.fenmevio.activity.task;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenmevio.R;

public class TaskAddSiteActivity$$ViewBinder<T extends com.fenmevio.activity.task.TaskAddSiteActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.sp_unit, "field 'mSpUnit'");
    target.mSpUnit = finder.castView(view, R.id.sp_unit, "field 'mSpUnit'");
    view = finder.findRequiredView(source, R.id.sp_division, "field 'mSpDivision'");
    target.mSpDivision = finder.castView(view, R.id.sp_division, "field 'mSpDivision'");
    view = finder.findRequiredView(source, R.id.sp_site, "field 'mSpSite'");
    target.mSpSite = finder.castView(view, R.id.sp_site, "field 'mSpSite'");
    view = finder.findRequiredView(source, R.id.team_btn, "field 'mBtn' and method 'onClick'");
    target.mBtn = finder.castView(view, R.id.team_btn, "field 'mBtn'");
    // The debounce stops a fast double tap from calling setResult and finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // unbind only nulls the fields. Adapters and selection listeners remain attached to the
    // spinners themselves.
    target.mTitleBar = null;
    target.mSpUnit = null;
    target.mSpDivision = null;
    target.mSpSite = null;
    target.mBtn = null;
  }
}
