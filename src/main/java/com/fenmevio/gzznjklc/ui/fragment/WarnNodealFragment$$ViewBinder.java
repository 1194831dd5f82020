/*
 * Binds and releases WarnNodealFragment's mRecyclerView: bind looks up the required
 * R.id.recyclerview view in source and casts it into the field, and unbind sets the field back to
 * null.
 */
package com.fenmevio.gzznjklc.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.fenmevio.R;

public class WarnNodealFragment$$ViewBinder<T extends com.fenmevio.gzznjklc.ui.fragment.WarnNodealFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerview, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
  }
}
