/*
 * Looks up the title bar and the tree list in a ChoiceProjectActivity's view hierarchy by resource
 * id, casts each one and stores it in the activity's annotated fields; unbind clears the same two
 * fields.
 */
package com.fenmevio.activity.quality;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.fenmevio.R;
import com.fenmevio.view.TitleBar;

public class ChoiceProjectActivity$$ViewBinder<T extends com.fenmevio.activity.quality.ChoiceProjectActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
        target.mTitleBar = (TitleBar) finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
        view = finder.findRequiredView(source, R.id.tree_lv, "field 'treeLv'");
        target.treeLv = (ListView) finder.castView(view, R.id.tree_lv, "field 'treeLv'");
    }

    /**
     * Dropping the references lets the activity's views be released once it no longer needs them.
     */
    @Override
    public void unbind(T target) {
        target.mTitleBar = null;
        target.treeLv = null;
    }
}
