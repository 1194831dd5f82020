/*
 * Connects SettingActivity's annotated view fields to views found in the inflated layout and sends
 * clicks on six of them to the activity's single onClick method. For each view, bind looks up the
 * id with findRequiredView and casts the result into the field. The quoted description names the
 * field, and the method where one is wired, so a missing view can be reported by name. Clickable
 * views also get a DebouncingOnClickListener. unbind clears all nine fields, so the activity no
 * longer holds its views.
 */
package com.fenmevio.activity.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenmevio.R;

public class SettingActivity$$ViewBinder<T extends com.fenmevio.activity.setting.SettingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The one local view variable is reused for every lookup. Each listener must therefore be
   * attached right after its own cast, before the next findRequiredView overwrites the variable.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.setting_head_iv, "field 'mHeadImage' and method 'onClick'");
    target.mHeadImage = finder.castView(view, R.id.setting_head_iv, "field 'mHeadImage'");
    // ButterKnife's DebouncingOnClickListener ignores a further click until the current one has
    // been dispatched, so a rapid double tap reaches target.onClick once. The clicked view is
    // passed on so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.setting_head_name, "field 'mHeadName'");
    target.mHeadName = finder.castView(view, R.id.setting_head_name, "field 'mHeadName'");
    view = finder.findRequiredView(source, R.id.setting_userInfo, "field 'mUserInfoBtn' and method 'onClick'");
    target.mUserInfoBtn = finder.castView(view, R.id.setting_userInfo, "field 'mUserInfoBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.setting_version, "field 'mVersionBtn' and method 'onClick'");
    target.mVersionBtn = finder.castView(view, R.id.setting_version, "field 'mVersionBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.setting_versionCode, "field 'mVersionCode'");
    target.mVersionCode = finder.castView(view, R.id.setting_versionCode, "field 'mVersionCode'");
    view = finder.findRequiredView(source, R.id.setting_about, "field 'mAboutBtn' and method 'onClick'");
    target.mAboutBtn = finder.castView(view, R.id.setting_about, "field 'mAboutBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.setting_help, "field 'mHelpBtn' and method 'onClick'");
    target.mHelpBtn = finder.castView(view, R.id.setting_help, "field 'mHelpBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_out, "field 'mLoginOutBtn' and method 'onClick'");
    target.mLoginOutBtn = finder.castView(view, R.id.login_out, "field 'mLoginOutBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears every field that bind assigned, in the same order, so a field added to bind must also
   * be nulled here.
   */
  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mHeadImage = null;
    target.mHeadName = null;
    target.mUserInfoBtn = null;
    target.mVersionBtn = null;
    target.mVersionCode = null;
    target.mAboutBtn = null;
    target.mHelpBtn = null;
    target.mLoginOutBtn = null;
  }
}
