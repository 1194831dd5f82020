/*
 * Fills the three view fields of the loan status screen from its inflated layout, and clears them
 * again on unbind. The activity has to call bind before it uses any of those fields.
 */
package com.fenmevio.activity.loan;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.fenmevio.R;
import com.fenmevio.view.TitleBar;

public class LoanStatusActivity$$ViewBinder<T extends LoanStatusActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each view is looked up by id, then cast to the field's declared type. The quoted string
     * names the field so that a missing or wrongly typed view can be reported. A required view
     * that is absent makes ButterKnife throw instead of leaving the field null.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
        target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
        view = finder.findRequiredView(source, R.id.task_listView, "field 'mListView'");
        target.mListView = finder.castView(view, R.id.task_listView, "field 'mListView'");
        view = finder.findRequiredView(source, R.id.pageEmpty_tv, "field 'mTvPageEmpty'");
        target.mTvPageEmpty = finder.castView(view, R.id.pageEmpty_tv, "field 'mTvPageEmpty'");
    }

    /**
     * Clears only the fields that bind set, so the views are no longer held by the activity
     * through these fields.
     */
    @Override public void unbind(T target) {
        target.mTitleBar = null;
        target.mListView = null;
        target.mTvPageEmpty = null;
    }
}
