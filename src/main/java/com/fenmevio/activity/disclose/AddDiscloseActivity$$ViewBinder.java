package com.fenmevio.activity.disclose;

import android.view.View;

import butterknife.ButterKnife;

import com.fenmevio.R;
import com.fenmevio.view.TitleBar;

/**
 * Fills mTitleBar from the view with ID titleBar. The lookup is required, so bind fails if the
 * layout lacks that view.
 */
public class AddDiscloseActivity$$ViewBinder<T extends AddDiscloseActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Required field 'mTitleBar' with ID titleBar found for view field 'mTitleBar'
        View view = (View) finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
        // Cast the view when finding to correct type for view field
        target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
    }

    @Override
    public void unbind(T target) {
        // Drops the view reference so the target no longer holds it after unbinding.
        target.mTitleBar = null;
    }
}
