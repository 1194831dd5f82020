package com.fenmevio.activity.attendance.fragment;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenmevio.R;
import com.fenmevio.view.TitleBar;

public class CountFragment$$ViewBinder<T extends CountFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Finding and casting are separate so that a type mismatch is reported with the field name
        // in the description.
        view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
        target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
        view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
        target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
        view = finder.findRequiredView(source, R.id.frameLayout, "field 'frameLayout'");
        target.frameLayout = finder.castView(view, R.id.frameLayout, "field 'frameLayout'");
        view = finder.findRequiredView(source, R.id.orgSpinner, "field 'mOrgSpinner'");
        target.mOrgSpinner = finder.castView(view, R.id.orgSpinner, "field 'mOrgSpinner'");
        view = finder.findRequiredView(source, R.id.monthTv, "field 'monthTv' and method 'onViewClicked'");
        target.monthTv = finder.castView(view, R.id.monthTv, "field 'monthTv'");
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, so a quick double tap does not open two pickers.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.orgLin, "field 'orgLin'");
        target.orgLin = finder.castView(view, R.id.orgLin, "field 'orgLin'");
        view = finder.findRequiredView(source, R.id.timeLin, "field 'timeLin'");
        target.timeLin = finder.castView(view, R.id.timeLin, "field 'timeLin'");
        view = finder.findRequiredView(source, R.id.startTimeTv, "field 'startTimeTv' and method 'onViewClicked'");
        target.startTimeTv = finder.castView(view, R.id.startTimeTv, "field 'startTimeTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.startTimeLin, "field 'startTimeLin'");
        target.startTimeLin = finder.castView(view, R.id.startTimeLin, "field 'startTimeLin'");
        view = finder.findRequiredView(source, R.id.endTimeTv, "field 'endTimeTv' and method 'onViewClicked'");
        target.endTimeTv = finder.castView(view, R.id.endTimeTv, "field 'endTimeTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.endTimeLin, "field 'endTimeLin'");
        target.endTimeLin = finder.castView(view, R.id.endTimeLin, "field 'endTimeLin'");
        view = finder.findRequiredView(source, R.id.statusSpinner, "field 'statusSpinner'");
        target.statusSpinner = finder.castView(view, R.id.statusSpinner, "field 'statusSpinner'");
        view = finder.findRequiredView(source, R.id.statusLin, "field 'statusLin'");
        target.statusLin = finder.castView(view, R.id.statusLin, "field 'statusLin'");
        // The id jobSpinner is bound to a TextView field. Changing the view's type in the layout
        // breaks the cast.
        view = finder.findRequiredView(source, R.id.jobSpinner, "field 'jobTextView' and method 'onViewClicked'");
        target.jobTextView = finder.castView(view, R.id.jobSpinner, "field 'jobTextView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.jobLin, "field 'jobLin'");
        target.jobLin = finder.castView(view, R.id.jobLin, "field 'jobLin'");
    }

    @Override
    public void unbind(T target) {
        target.mTitleBar = null;
        target.tabLayout = null;
        target.frameLayout = null;
        target.mOrgSpinner = null;
        target.monthTv = null;
        target.orgLin = null;
        target.timeLin = null;
        target.startTimeTv = null;
        target.startTimeLin = null;
        target.endTimeTv = null;
        target.endTimeLin = null;
        target.statusSpinner = null;
        target.statusLin = null;
        target.jobTextView = null;
        target.jobLin = null;
    }
}
