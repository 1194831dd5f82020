/*
 * Binds the views of an ApplyFragment layout to the fragment's fields and hooks the two date
 * labels' clicks to its onViewClicked, then clears those fields again in unbind. bind looks each
 * id up in source, casts it to the field's type and assigns it, and unbind nulls the same seven
 * fields after the fragment's view goes away. ApplyFragment's null checks on its views rely on
 * that clearing.
 */
package com.fenmevio.activity.attendance.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenmevio.R;
import com.fenmevio.view.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ApplyFragment$$ViewBinder<T extends ApplyFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each lookup is followed at once by the cast into
    // its field. findRequiredView fails when an id is absent, and the quoted text names the field
    // or method in that failure.
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.attendance_apply_listview, "field 'listView'");
    target.listView = finder.castView(view, R.id.attendance_apply_listview, "field 'listView'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.orgSpinner, "field 'orgSpinner'");
    target.orgSpinner = finder.castView(view, R.id.orgSpinner, "field 'orgSpinner'");
    // The text names both a field and a method because this view is stored and also gets a click
    // listener.
    view = finder.findRequiredView(source, R.id.startTimeTv, "field 'startTimeTv' and method 'onViewClicked'");
    target.startTimeTv = finder.castView(view, R.id.startTimeTv, "field 'startTimeTv'");
    // ButterKnife's debouncing listener ignores rapid repeated taps, so a double tap opens one
    // date picker, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.endTimeTv, "field 'endTimeTv' and method 'onViewClicked'");
    target.endTimeTv = finder.castView(view, R.id.endTimeTv, "field 'endTimeTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.statusSpinner, "field 'statusSpinner'");
    target.statusSpinner = finder.castView(view, R.id.statusSpinner, "field 'statusSpinner'");
  }

  @Override
  public void unbind(T target) {
    // Reached through ButterKnife.unbind in ApplyFragment.onDestroyView; the nulled fields stop
    // the fragment from holding a destroyed view tree.
    target.mTitleBar = null;
    target.listView = null;
    target.refreshLayout = null;
    target.orgSpinner = null;
    target.startTimeTv = null;
    target.endTimeTv = null;
    target.statusSpinner = null;
  }
}
