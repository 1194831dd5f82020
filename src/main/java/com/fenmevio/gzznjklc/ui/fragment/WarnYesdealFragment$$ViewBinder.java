/*
 * Wires WarnYesdealFragment's list view: bind finds the required view with id recyclerview, casts
 * it and stores it in the field mRecyclerView, and unbind sets that field back to null.
 */
package com.fenmevio.gzznjklc.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.fenmevio.R;

public class WarnYesdealFragment$$ViewBinder<T extends WarnYesdealFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recyclerview, "field 'mRecyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.mRecyclerView = null;
    }

}
