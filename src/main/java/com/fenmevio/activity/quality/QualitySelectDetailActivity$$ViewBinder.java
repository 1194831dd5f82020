/*
 * Binds seven views of the QualitySelectDetailActivity layout to the activity's annotated fields
 * and releases them again. bind must run before the activity reads any of these fields, and unbind
 * clears the same seven fields.
 */
package com.fenmevio.activity.quality;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.fenmevio.R;
import com.fenmevio.view.TitleBar;

public class QualitySelectDetailActivity$$ViewBinder<T extends QualitySelectDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each pair looks up a view by id under source and then casts it to the field's declared
        // type. The quoted text names the field, so a missing view or a view of the wrong type
        // fails with a message that says which field it was.
        View view;
        view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
        target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
        view = finder.findRequiredView(source, R.id.lv_quality_detail, "field 'mListView'");
        target.mListView = finder.castView(view, R.id.lv_quality_detail, "field 'mListView'");
        view = finder.findRequiredView(source, R.id.et_search, "field 'mSearchEt'");
        target.mSearchEt = finder.castView(view, R.id.et_search, "field 'mSearchEt'");
        view = finder.findRequiredView(source, R.id.title_sheet_send, "field 'mSheetSend'");
        target.mSheetSend = finder.castView(view, R.id.title_sheet_send, "field 'mSheetSend'");
        view = finder.findRequiredView(source, R.id.title_sheet_receive, "field 'mSheetReceive'");
        target.mSheetReceive = finder.castView(view, R.id.title_sheet_receive, "field 'mSheetReceive'");
        view = finder.findRequiredView(source, R.id.title_sheet_copy, "field 'mSheetCopy'");
        target.mSheetCopy = finder.castView(view, R.id.title_sheet_copy, "field 'mSheetCopy'");
        view = finder.findRequiredView(source, R.id.title_sheet_supervise, "field 'mSheetSupervise'");
        target.mSheetSupervise = finder.castView(view, R.id.title_sheet_supervise, "field 'mSheetSupervise'");
    }

    @Override
    public void unbind(T target) {
        // Setting every bound field to null drops the activity's references to its views, so these
        // fields must not be used after unbind until bind runs again.
        target.mTitleBar = null;
        target.mListView = null;
        target.mSearchEt = null;
        target.mSheetSend = null;
        target.mSheetReceive = null;
        target.mSheetCopy = null;
        target.mSheetSupervise = null;
    }
}
