/*
 * Looks up the view with id frameLayout in the inflated layout and assigns it to the fragment's
 * mListView. The required lookup fails when that view is missing. unbind sets the field back to
 * null.
 */
package com.fenmevio.activity.attendance.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.fenmevio.R;

public class CountMonthFragment$$ViewBinder<T extends CountMonthFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.frameLayout, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.frameLayout, "field 'mListView'");
  }

  @Override
  public void unbind(T target) {
    target.mListView = null;
  }
}
