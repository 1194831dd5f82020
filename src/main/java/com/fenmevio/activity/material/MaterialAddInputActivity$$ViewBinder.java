/*
 * Looks up each view of MaterialAddInputActivity by resource ID through the ButterKnife finder,
 * casts it into the matching field, and attaches the listeners. Item clicks on the picture grid
 * pass only the position on to onItemClick. Clicks on the add and commit buttons both go to
 * onViewClicked through a debouncing listener. unbind clears the same eight fields, and bind must
 * have run before the activity reads any of them.
 */
package com.fenmevio.activity.material;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenmevio.R;
import com.fenmevio.view.MyGridView;
import com.fenmevio.view.MyListView;
import com.fenmevio.view.TitleBar;

public class MaterialAddInputActivity$$ViewBinder<T extends com.fenmevio.activity.material.MaterialAddInputActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the ID is absent from the content
    // view, so every view bound here must exist in the layout the activity set.
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    // The view is cast to AdapterView to attach the item listener; of the four callback arguments,
    // only the position reaches the activity.
    view = finder.findRequiredView(source, R.id.picGridView, "field 'picGridView' and method 'onItemClick'");
    target.picGridView = finder.castView(view, R.id.picGridView, "field 'picGridView'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3
        ) {
          target.onItemClick(p2
          );
        }
      });
    view = finder.findRequiredView(source, R.id.titleMsg, "field 'titleMsg'");
    target.titleMsg = finder.castView(view, R.id.titleMsg, "field 'titleMsg'");
    view = finder.findRequiredView(source, R.id.receiverEt, "field 'receiverEt'");
    target.receiverEt = finder.castView(view, R.id.receiverEt, "field 'receiverEt'");
    view = finder.findRequiredView(source, R.id.receiverUnit, "field 'receiverUnitEt'");
    target.receiverUnitEt = finder.castView(view, R.id.receiverUnit, "field 'receiverUnitEt'");
    view = finder.findRequiredView(source, R.id.addBtn, "field 'addBtn' and method 'onViewClicked'");
    target.addBtn = finder.castView(view, R.id.addBtn, "field 'addBtn'");
    // DebouncingOnClickListener drops clicks that come in rapid succession, so a quick double tap
    // on this button reaches onViewClicked once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0
        ) {
          target.onViewClicked(p0
          );
        }
      });
    // Shares onViewClicked with addBtn; the activity tells the two apart by the clicked view's ID.
    view = finder.findRequiredView(source, R.id.commitBtn, "field 'commitBtn' and method 'onViewClicked'");
    target.commitBtn = finder.castView(view, R.id.commitBtn, "field 'commitBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0
        ) {
          target.onViewClicked(p0
          );
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared here; the listeners set in bind stay attached to the
    // views.
    target.mTitleBar = null;
    target.listView = null;
    target.picGridView = null;
    target.titleMsg = null;
    target.receiverEt = null;
    target.receiverUnitEt = null;
    target.addBtn = null;
    target.commitBtn = null;
  }
}
