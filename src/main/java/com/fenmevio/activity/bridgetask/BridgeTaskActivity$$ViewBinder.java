/*
 * Wires the views of BridgeTaskActivity's layout into its bound fields and routes clicks on the
 * material button to its onClick. bind looks up each required view by id, casts it to the field's
 * type and assigns it; unbind sets the same eight fields back to null.
 */
package com.fenmevio.activity.bridgetask;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenmevio.R;
import com.fenmevio.view.MyListView;
import com.fenmevio.view.TitleBar;

/**
 * The type parameter lets the binder fill any subclass of BridgeTaskActivity, so the bound fields
 * must not be private.
 */
public class BridgeTaskActivity$$ViewBinder<T extends BridgeTaskActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.bridge_task_project_name, "field 'mProjectNameTv'");
    target.mProjectNameTv = finder.castView(view, R.id.bridge_task_project_name, "field 'mProjectNameTv'");
    view = finder.findRequiredView(source, R.id.bridge_task_branch_name, "field 'mBranchTv'");
    target.mBranchTv = finder.castView(view, R.id.bridge_task_branch_name, "field 'mBranchTv'");
    view = finder.findRequiredView(source, R.id.bridge_task_item_name, "field 'mItemTv'");
    target.mItemTv = finder.castView(view, R.id.bridge_task_item_name, "field 'mItemTv'");
    view = finder.findRequiredView(source, R.id.bridge_task_project_num, "field 'mProjectNumTv'");
    target.mProjectNumTv = finder.castView(view, R.id.bridge_task_project_num, "field 'mProjectNumTv'");
    view = finder.findRequiredView(source, R.id.bridge_task_bridge_name, "field 'mBridgeNameTv'");
    target.mBridgeNameTv = finder.castView(view, R.id.bridge_task_bridge_name, "field 'mBridgeNameTv'");
    view = finder.findRequiredView(source, R.id.materialBtn, "field 'mMaterialBtn' and method 'onClick'");
    target.mMaterialBtn = finder.castView(view, R.id.materialBtn, "field 'mMaterialBtn'");
    // The debouncing listener drops repeated taps that arrive before the first one is handled, so
    // one tap opens the material page once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.bridge_task_lv, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.bridge_task_lv, "field 'mListView'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every field stops the activity from holding view references after unbinding; the
    // button's click listener is not removed here.
    target.mTitleBar = null;
    target.mProjectNameTv = null;
    target.mBranchTv = null;
    target.mItemTv = null;
    target.mProjectNumTv = null;
    target.mBridgeNameTv = null;
    target.mMaterialBtn = null;
    target.mListView = null;
  }
}
