/*
 * Copies views from an inflated layout into MatchingActivity's eight widget fields and clears them
 * again. bind looks up each id in source through the finder and casts the view to the field's
 * type, so bind must run after the layout is set and before the fields are read; unbind sets every
 * field back to null.
 */
package com.fenmevio.activity.synthesize;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenmevio.R;
import com.fenmevio.view.TitleBar;

public class MatchingActivity$$ViewBinder<T extends MatchingActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted field text passed with each id names the field in the error raised when a
        // required view is absent or has a different type.
        view = (View) finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
        target.mTitleBar = (TitleBar) finder.castView(view, R.id.titleBar, "field 'mTitleBar'");

        view = (View) finder.findRequiredView(source, R.id.matching_lab_name, "field 'mLabNameTv'");
        target.mLabNameTv = (TextView) finder.castView(view, R.id.matching_lab_name, "field 'mLabNameTv'");

        view = (View) finder.findRequiredView(source, R.id.matching_strength_grade, "field 'mStrengthGradeTv'");
        target.mStrengthGradeTv = (TextView) finder.castView(view, R.id.matching_strength_grade, "field 'mStrengthGradeTv'");

        view = (View) finder.findRequiredView(source, R.id.matching_design_slump, "field 'mDesignSlumpTv'");
        target.mDesignSlumpTv = (TextView) finder.castView(view, R.id.matching_design_slump, "field 'mDesignSlumpTv'");

        view = (View) finder.findRequiredView(source, R.id.matching_num, "field 'mNumTv'");
        target.mNumTv = (TextView) finder.castView(view, R.id.matching_num, "field 'mNumTv'");

        view = (View) finder.findRequiredView(source, R.id.matching_date, "field 'mDateTv'");
        target.mDateTv = (TextView) finder.castView(view, R.id.matching_date, "field 'mDateTv'");

        view = (View) finder.findRequiredView(source, R.id.matching_person, "field 'mPersonTv'");
        target.mPersonTv = (TextView) finder.castView(view, R.id.matching_person, "field 'mPersonTv'");

        view = (View) finder.findRequiredView(source, R.id.matching_lv, "field 'mMatchingLv'");
        target.mMatchingLv = (ListView) finder.castView(view, R.id.matching_lv, "field 'mMatchingLv'");
    }

    @Override
    public void unbind(T target) {
        // After this, any read of these fields finds null, so the activity no longer holds its
        // views.
        target.mTitleBar = null;
        target.mLabNameTv = null;
        target.mStrengthGradeTv = null;
        target.mDesignSlumpTv = null;
        target.mNumTv = null;
        target.mDateTv = null;
        target.mPersonTv = null;
        target.mMatchingLv = null;
    }

}
