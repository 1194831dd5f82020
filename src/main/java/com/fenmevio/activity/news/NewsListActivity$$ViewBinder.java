/*
 * Binds the news list screen's views by id onto the activity's fields and routes taps on the four
 * tab views to its onClick method; unbind clears those same fields so the activity no longer holds
 * the views.
 */
package com.fenmevio.activity.news;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenmevio.R;

public class NewsListActivity$$ViewBinder<T extends com.fenmevio.activity.news.NewsListActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * Each required lookup fails with the quoted description if its id is missing from source, so
     * a layout lacking any of these six ids stops binding at that point and leaves the later
     * fields unset.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
        target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
        view = finder.findRequiredView(source, R.id.news_list, "field 'mNewsLv'");
        target.mNewsLv = finder.castView(view, R.id.news_list, "field 'mNewsLv'");
        view = finder.findRequiredView(source, R.id.title_sheet_one, "field 'mTitleOne' and method 'onClick'");
        target.mTitleOne = finder.castView(view, R.id.title_sheet_one, "field 'mTitleOne'");
        // The debouncing listener drops repeat taps that arrive before clicks are re-enabled, then
        // hands the view to onClick, which tells the tabs apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.title_sheet_two, "field 'mTitleTwo' and method 'onClick'");
        target.mTitleTwo = finder.castView(view, R.id.title_sheet_two, "field 'mTitleTwo'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.title_sheet_three, "field 'mTitleThree' and method 'onClick'");
        target.mTitleThree = finder.castView(view, R.id.title_sheet_three, "field 'mTitleThree'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.title_sheet_four, "field 'mTitleFour' and method 'onClick'");
        target.mTitleFour = finder.castView(view, R.id.title_sheet_four, "field 'mTitleFour'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Nulls only the six fields; the click listeners stay attached to their views.
     */
    @Override
    public void unbind(T target) {
        target.mTitleBar = null;
        target.mNewsLv = null;
        target.mTitleOne = null;
        target.mTitleTwo = null;
        target.mTitleThree = null;
        target.mTitleFour = null;

    }
}
