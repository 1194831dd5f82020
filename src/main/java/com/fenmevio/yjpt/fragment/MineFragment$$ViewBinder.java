/*
 * Connects MineFragment's ten annotated fields to views in its layout. The title bar and four text
 * views are only assigned, while the four rows and the button also get a debounced listener that
 * forwards to the fragment's single onClick, which branches on the view id. unbind nulls every
 * field set here.
 */
package com.fenmevio.yjpt.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenmevio.R;

public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted description if the layout lacks the id, and castView
   * assigns the found view to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.mine_username, "field 'mTextUserName'");
    target.mTextUserName = finder.castView(view, R.id.mine_username, "field 'mTextUserName'");
    view = finder.findRequiredView(source, R.id.mine_accountName, "field 'mTextAccountName'");
    target.mTextAccountName = finder.castView(view, R.id.mine_accountName, "field 'mTextAccountName'");
    view = finder.findRequiredView(source, R.id.mine_organization, "field 'mTextOrganization'");
    target.mTextOrganization = finder.castView(view, R.id.mine_organization, "field 'mTextOrganization'");
    // Password row: it is stored as a field and also made a click target, so taps reach onClick
    // and open the change-password screen.
    view = finder.findRequiredView(source, R.id.mine_password, "field 'mLinearMinePassword' and method 'onClick'");
    target.mLinearMinePassword = finder.castView(view, R.id.mine_password, "field 'mLinearMinePassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Version row: a tap starts the new-version request in the fragment.
    view = finder.findRequiredView(source, R.id.mine_version, "field 'mLinearMineVersion' and method 'onClick'");
    target.mLinearMineVersion = finder.castView(view, R.id.mine_version, "field 'mLinearMineVersion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display only: it receives the installed version text and has no listener.
    view = finder.findRequiredView(source, R.id.mine_version_number, "field 'mTextMineVersionNumber'");
    target.mTextMineVersionNumber = finder.castView(view, R.id.mine_version_number, "field 'mTextMineVersionNumber'");
    // Download row: a tap opens the download screen.
    view = finder.findRequiredView(source, R.id.mine_download, "field 'mLinearMineDownload' and method 'onClick'");
    target.mLinearMineDownload = finder.castView(view, R.id.mine_download, "field 'mLinearMineDownload'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The row bound to mine_concerning opens ConcerningActivity through onClick.
    view = finder.findRequiredView(source, R.id.mine_concerning, "field 'mLinearMineConcerning' and method 'onClick'");
    target.mLinearMineConcerning = finder.castView(view, R.id.mine_concerning, "field 'mLinearMineConcerning'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The button bound to ztTestBtn opens the exit or switch-user dialog through onClick.
    view = finder.findRequiredView(source, R.id.ztTestBtn, "field 'mButton' and method 'onClick'");
    target.mButton = finder.castView(view, R.id.ztTestBtn, "field 'mButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears all ten fields so the fragment keeps no view references once its view is destroyed.
   */
  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mTextUserName = null;
    target.mTextAccountName = null;
    target.mTextOrganization = null;
    target.mLinearMinePassword = null;
    target.mLinearMineVersion = null;
    target.mTextMineVersionNumber = null;
    target.mLinearMineDownload = null;
    target.mLinearMineConcerning = null;
    target.mButton = null;
  }
}
