/*
 * Connects the views of the LoginActivity layout to that activity's fields and click handler. bind
 * looks up each required view by id through the Finder and casts it into the matching field. Taps
 * on the login button and on the project label both go to target.onClick. unbind sets the same six
 * fields back to null, so the activity no longer holds on to the views.
 */
package com.fenmevio.gzznjklc.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenmevio.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is missing from the layout, so
    // every one of these views must exist in the layout.
    view = finder.findRequiredView(source, R.id.username, "field 'username'");
    target.username = finder.castView(view, R.id.username, "field 'username'");
    view = finder.findRequiredView(source, R.id.password, "field 'password'");
    target.password = finder.castView(view, R.id.password, "field 'password'");
    view = finder.findRequiredView(source, R.id.login, "field 'login' and method 'onClick'");
    target.login = finder.castView(view, R.id.login, "field 'login'");
    // The debouncing listener ignores rapid repeat taps, so a double tap does not call onClick
    // twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_verson, "field 'verson'");
    target.verson = finder.castView(view, R.id.tv_verson, "field 'verson'");
    view = finder.findRequiredView(source, R.id.tv_imsi, "field 'tvImsi'");
    target.tvImsi = finder.castView(view, R.id.tv_imsi, "field 'tvImsi'");
    view = finder.findRequiredView(source, R.id.project, "field 'mTv' and method 'onClick'");
    target.mTv = finder.castView(view, R.id.project, "field 'mTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.username = null;
    target.password = null;
    target.login = null;
    target.verson = null;
    target.tvImsi = null;
    target.mTv = null;
  }
}
