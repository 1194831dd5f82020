/*
 * Assigns the title bar, the recycler view and the project spinner of WarningTodayActivity by id
 * in bind, failing if any is missing or of another type. unbind nulls the same three fields.
 */
package com.fenmevio.gzznjklc.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;

import butterknife.ButterKnife;

import com.fenmevio.R;
import com.fenmevio.view.TitleBar;

public class WarningTodayActivity$$ViewBinder<T extends WarningTodayActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
		target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
		view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
		target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
		view = finder.findRequiredView(source, R.id.mSpinner, "field 'mSpinner'");
		target.mSpinner = finder.castView(view, R.id.mSpinner, "field 'mSpinner'");
	}

	@Override
	public void unbind(T target) {
		target.mTitleBar = null;
		target.mRecyclerView = null;
		target.mSpinner = null;
	}
}
