/*
 * Wires SynthesizeActivity's title bar and three entry layouts to their fields once the layout is
 * inflated. Clicks on the three layouts all go to the activity's single onClick, which tells them
 * apart by view id. bind must run before any of these fields is used, and unbind clears them
 * again.
 */
package com.fenmevio.activity.synthesize;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenmevio.R;

public class SynthesizeActivity$$ViewBinder<T extends SynthesizeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent from the inflated
    // layout, so every id used here must exist in that layout.
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.layout_part, "field 'mPartLayout' and method 'onClick'");
    target.mPartLayout = finder.castView(view, R.id.layout_part, "field 'mPartLayout'");
    // DebouncingOnClickListener drops repeat clicks that arrive in rapid succession, so a quick
    // double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_team, "field 'mTeamLayout' and method 'onClick'");
    target.mTeamLayout = finder.castView(view, R.id.layout_team, "field 'mTeamLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_manufacture, "field 'mMixLayout' and method 'onClick'");
    target.mMixLayout = finder.castView(view, R.id.layout_manufacture, "field 'mMixLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets the views be released with the activity; the listeners set in bind
    // stay on the views themselves.
    target.mTitleBar = null;
    target.mPartLayout = null;
    target.mTeamLayout = null;
    target.mMixLayout = null;
  }
}
