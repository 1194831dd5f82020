/*
 * Binds the activity's six view fields to the views with matching ids in the given source, and
 * clears them again. bind must run before any of those fields are used. unbind drops the
 * references so the views are not kept after teardown.
 */
package com.fenmevio.activity.mixing;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.ButterKnife;

import com.fenmevio.R;
import com.fenmevio.view.MyListView;
import com.fenmevio.view.TitleBar;

public class MixingOrderActivity$$ViewBinder<T extends MixingOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup is required, so a missing id fails at bind time. The cast then checks that the
    // view matches the declared field type, and the label string names the field in that failure.
    View view;
    view = (View) finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = (TitleBar) finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
    view = (View) finder.findRequiredView(source, R.id.level, "field 'mSpLevel'");
    target.mSpLevel = (Spinner) finder.castView(view, R.id.level, "field 'mSpLevel'");
    view = (View) finder.findRequiredView(source, R.id.slump, "field 'mSpSlump'");
    target.mSpSlump = (Spinner) finder.castView(view, R.id.slump, "field 'mSpSlump'");
    view = (View) finder.findRequiredView(source, R.id.num, "field 'mTvNum'");
    target.mTvNum = (EditText) finder.castView(view, R.id.num, "field 'mTvNum'");
    view = (View) finder.findRequiredView(source, R.id.template, "field 'mSpTemplate'");
    target.mSpTemplate = (Spinner) finder.castView(view, R.id.template, "field 'mSpTemplate'");
    view = (View) finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = (MyListView) finder.castView(view, R.id.listView, "field 'listView'");
  }

  @Override
  public void unbind(T target) {
    target.mTitleBar = null;
    target.mSpLevel = null;
    target.mSpSlump = null;
    target.mTvNum = null;
    target.mSpTemplate = null;
    target.listView = null;
  }
}
