/*
 * Fills the title bar and the three entry rows of the file browse screen from the inflated source,
 * and routes clicks on each row to the activity's onClick. bind assigns each field and attaches a
 * DebouncingOnClickListener that forwards the clicked view. unbind clears the four fields.
 */
package com.fenmevio.activity.filebrowse;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenmevio.R;
import com.fenmevio.view.TitleBar;

public class FileBrowseActivity$$ViewBinder<T extends FileBrowseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.fileBrowse_read, "field 'mFileBrowseReadBtn' and method 'onClick'");
    target.mFileBrowseReadBtn = finder.castView(view, R.id.fileBrowse_read, "field 'mFileBrowseReadBtn'");
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession, so a fast
    // double tap starts only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The clicked view is passed on so onClick can tell the rows apart by id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fileBrowse_undertake, "field 'mFileBrowseUndertake' and method 'onClick'");
    target.mFileBrowseUndertake = finder.castView(view, R.id.fileBrowse_undertake, "field 'mFileBrowseUndertake'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fileBrowse_instructions, "field 'mFileBrowseInstructionsBtn' and method 'onClick'");
    target.mFileBrowseInstructionsBtn = finder.castView(view, R.id.fileBrowse_instructions, "field 'mFileBrowseInstructionsBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mFileBrowseReadBtn = null;
    target.mFileBrowseUndertake = null;
    target.mFileBrowseInstructionsBtn = null;
  }
}
