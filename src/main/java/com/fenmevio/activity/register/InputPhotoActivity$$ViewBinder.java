/*
 * Looks up the title bar, photo view, ID card input and save button on the given source, and
 * stores the first three in the activity's fields. Clicks on both the photo and the save button go
 * to the one onViewClicked handler. unbind clears those three fields again.
 */
package com.fenmevio.activity.register;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenmevio.R;
import com.fenmevio.view.TitleBar;

public class InputPhotoActivity$$ViewBinder<T extends com.fenmevio.activity.register.InputPhotoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
    // The photo view is both kept in a field and given a click listener, so this single lookup
    // must succeed for both steps.
    view = finder.findRequiredView(source, R.id.photo, "field 'photo' and method 'onViewClicked'");
    target.photo = finder.castView(view, R.id.photo, "field 'photo'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.idCard, "field 'idCard'");
    target.idCard = finder.castView(view, R.id.idCard, "field 'idCard'");
    // The save button is only wired to the handler and never kept in a field, which is why unbind
    // clears just three fields.
    view = finder.findRequiredView(source, R.id.saveBtn, "method 'onViewClicked'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.photo = null;
    target.idCard = null;
  }
}
