/*
 * Looks up the title bar and tree list views of LoanSelectTreeActivity by id, casts them to the
 * field types and stores them on the activity. unbind clears both fields again.
 */
package com.fenmevio.activity.loan;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.fenmevio.R;
import com.fenmevio.view.TitleBar;

public class LoanSelectTreeActivity$$ViewBinder<T extends LoanSelectTreeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.treeList, "field 'mTreeList'");
    target.mTreeList = finder.castView(view, R.id.treeList, "field 'mTreeList'");
  }

  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mTreeList = null;
  }
}
