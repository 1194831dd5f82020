/*
 * Binds the activity's title bar and pull-to-refresh list from the inflated layout into its
 * fields. bind looks each view up by id as required and casts it to the field's type, and unbind
 * clears the same two fields.
 */
package com.fenmevio.activity.synthesize;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.fenmevio.R;
import com.fenmevio.view.TitleBar;

public class WarmingListActivity$$ViewBinder<T extends WarmingListActivity>
    implements ButterKnife.ViewBinder<T>
{

    public WarmingListActivity$$ViewBinder()
    {
    }

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source)
    {
        // The quoted field name is the text the finder uses to describe the view if it is missing
        // or of the wrong type.
        View view = (View)finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
        target.mTitleBar = (TitleBar)finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
        view = (View)finder.findRequiredView(source, R.id.warming_list_lv, "field 'mListView'");
        target.mListView = (PullToRefreshListView)finder.castView(view, R.id.warming_list_lv, "field 'mListView'");
    }

    @Override
    public void unbind(T target)
    {
        // Clearing both fields drops the activity's references to the views once unbinding
        // happens.
        target.mTitleBar = null;
        target.mListView = null;
    }
}
