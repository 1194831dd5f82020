/*
 * Looks up each view of the outbound-entry screen by resource id in the given source and stores it
 * in the matching field of the target activity. It also wires four buttons to the activity's
 * single onViewClicked handler, which tells them apart by view id. bind must run before the
 * activity touches any of these fields, and unbind clears the field references afterwards.
 */
package com.fenmevio.activity.material;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenmevio.R;
import com.fenmevio.view.MyListView;
import com.fenmevio.view.TitleBar;

public class MaterialAddOutputActivity$$ViewBinder<T extends MaterialAddOutputActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the layout lacks the id. A
    // renamed or removed layout id therefore shows up here at bind time, not later as a null
    // field.
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.titleMsg, "field 'titleMsg'");
    target.titleMsg = finder.castView(view, R.id.titleMsg, "field 'titleMsg'");
    view = finder.findRequiredView(source, R.id.useUnitEt, "field 'useUnitEt'");
    target.useUnitEt = finder.castView(view, R.id.useUnitEt, "field 'useUnitEt'");
    view = finder.findRequiredView(source, R.id.usePersonEt, "field 'usePersonEt'");
    target.usePersonEt = finder.castView(view, R.id.usePersonEt, "field 'usePersonEt'");
    view = finder.findRequiredView(source, R.id.outputPersonEt, "field 'outputPersonEt'");
    target.outputPersonEt = finder.castView(view, R.id.outputPersonEt, "field 'outputPersonEt'");
    view = finder.findRequiredView(source, R.id.outTime, "field 'outTime'");
    target.outTime = finder.castView(view, R.id.outTime, "field 'outTime'");
    view = finder.findRequiredView(source, R.id.addBtn, "method 'onViewClicked'");
    // All four listeners forward the same clicked view, so the switch on view id inside
    // onViewClicked decides the action. DebouncingOnClickListener drops rapid repeat taps, which
    // limits duplicate submissions from the same button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.commitBtn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.outTimeBtn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.unitBtn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the seven fields are cleared; the click listeners set in bind stay attached to their
    // views.
    target.mTitleBar = null;
    target.listView = null;
    target.titleMsg = null;
    target.useUnitEt = null;
    target.usePersonEt = null;
    target.outputPersonEt = null;
    target.outTime = null;
  }
}
