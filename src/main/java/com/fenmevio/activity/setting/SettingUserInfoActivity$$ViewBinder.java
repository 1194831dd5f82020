/*
 * Finds the title bar, the username and department text views and the change-password row by id
 * and stores them in the activity. The row is also wired to the activity's onClick. unbind nulls
 * the four fields but leaves the click listener on the view.
 */
package com.fenmevio.activity.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenmevio.R;
import com.fenmevio.view.TitleBar;

public class SettingUserInfoActivity$$ViewBinder<T extends SettingUserInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.username, "field 'mTvUsername'");
    target.mTvUsername = finder.castView(view, R.id.username, "field 'mTvUsername'");
    view = finder.findRequiredView(source, R.id.dept, "field 'mTvDept'");
    target.mTvDept = finder.castView(view, R.id.dept, "field 'mTvDept'");
    // The change-password row is stored as a field and also gets a debouncing listener, which
    // suppresses rapid repeated clicks before forwarding to target.onClick.
    view = finder.findRequiredView(source, R.id.changePsw, "field 'mChangePswBtn' and method 'onClick'");
    target.mChangePswBtn = finder.castView(view, R.id.changePsw, "field 'mChangePswBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mTvUsername = null;
    target.mTvDept = null;
    target.mChangePswBtn = null;
  }
}
