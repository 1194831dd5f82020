/*
 * Looks up each view of the add-announcement screen by resource id and stores it in the matching
 * AddAfficheActivity field. It also routes the send button's clicks to the activity's onClick, and
 * unbind clears the same six fields. bind needs the layout to be set first, because every lookup
 * is required.
 */
package com.fenmevio.activity.affiche;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenmevio.R;

public class AddAfficheActivity$$ViewBinder<T extends com.fenmevio.activity.affiche.AddAfficheActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description in its message when the id is
    // absent. castView does the same when the view's type does not fit the field.
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.affiche_title, "field 'mEtTitle'");
    target.mEtTitle = finder.castView(view, R.id.affiche_title, "field 'mEtTitle'");
    view = finder.findRequiredView(source, R.id.affiche_content, "field 'mEtContent'");
    target.mEtContent = finder.castView(view, R.id.affiche_content, "field 'mEtContent'");
    view = finder.findRequiredView(source, R.id.affiche_sendBtn, "field 'mSendBtn' and method 'onClick'");
    target.mSendBtn = finder.castView(view, R.id.affiche_sendBtn, "field 'mSendBtn'");
    // The debouncing listener drops rapid repeat taps, so a quick burst of taps opens the person
    // picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.affiche_tv, "field 'mTvPerson'");
    target.mTvPerson = finder.castView(view, R.id.affiche_tv, "field 'mTvPerson'");
    view = finder.findRequiredView(source, R.id.sp_org, "field 'mSpOrg'");
    target.mSpOrg = finder.castView(view, R.id.sp_org, "field 'mSpOrg'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets the views be released with the layout; the fields must not be used
    // after this.
    target.mTitleBar = null;
    target.mEtTitle = null;
    target.mEtContent = null;
    target.mSendBtn = null;
    target.mTvPerson = null;
    target.mSpOrg = null;
  }
}
