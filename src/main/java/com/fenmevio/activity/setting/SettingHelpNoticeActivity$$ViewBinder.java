/*
 * Looks up the title bar and the list view in the given source by id and stores them in the
 * activity's fields, failing with the quoted field name if either view is missing. unbind later
 * clears both references.
 */
package com.fenmevio.activity.setting;

import android.view.View;

import butterknife.ButterKnife;

import com.fenmevio.R;
import com.fenmevio.view.MyListView;
import com.fenmevio.view.TitleBar;

public class SettingHelpNoticeActivity$$ViewBinder<T extends SettingHelpNoticeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.setting_help_listview, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.setting_help_listview, "field 'mListView'");
  }

  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mListView = null;
  }
}
