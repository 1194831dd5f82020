/*
 * Wires WarnStatisticsFragment's list view: bind finds the required view with id mRecyclerView in
 * the source, casts it and stores it in the target's field, and unbind sets that field back to
 * null.
 */
package com.fenmevio.gzznjklc.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.fenmevio.R;

public class WarnStatisticsFragment$$ViewBinder<T extends WarnStatisticsFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.mRecyclerView = null;
    }

}
