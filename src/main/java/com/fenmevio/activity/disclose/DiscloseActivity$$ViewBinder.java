package com.fenmevio.activity.disclose;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.fenmevio.R;
import com.fenmevio.view.TitleBar;

public class DiscloseActivity$$ViewBinder<T extends DiscloseActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Required field 'mTitleBar' with ID titleBar found for view field 'mTitleBar'
        View view = (View) finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
        // Cast the view when finding to correct type for view field
        target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");

        // Required field 'mListView' with ID lv_disclose found for view field 'mListView'
        view = (View) finder.findRequiredView(source, R.id.lv_disclose, "field 'mListView'");
        // Cast the view when finding to correct type for view field
        target.mListView = finder.castView(view, R.id.lv_disclose, "field 'mListView'");

        // Required field 'mSearchEt' with ID et_search_disclose found for view field 'mSearchEt'
        view = (View) finder.findRequiredView(source, R.id.et_search_disclose, "field 'mSearchEt'");
        // Cast the view when finding to correct type for view field
        target.mSearchEt = finder.castView(view, R.id.et_search_disclose, "field 'mSearchEt'");
    }

    @Override
    public void unbind(T target) {
        // Drops all three view references so the target no longer holds them after unbinding.
        target.mTitleBar = null;
        target.mListView = null;
        target.mSearchEt = null;
    }
}
