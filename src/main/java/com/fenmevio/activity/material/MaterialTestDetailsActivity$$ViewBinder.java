/*
 * Connects MaterialTestDetailsActivity to its layout for ButterKnife. bind finds each required
 * view by id, casts it into the matching field and hooks up the three interactive views. unbind
 * nulls every field. The photo grid forwards only the tapped position to onItemClick. The time row
 * and the submit button both call the single onViewClicked method, which tells them apart by view
 * id.
 */
package com.fenmevio.activity.material;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenmevio.R;
import com.fenmevio.view.MyGridView;
import com.fenmevio.view.TitleBar;

public class MaterialTestDetailsActivity$$ViewBinder<T extends MaterialTestDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.nameTv, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.nameTv, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.specificationsTv, "field 'specificationsTv'");
    target.specificationsTv = finder.castView(view, R.id.specificationsTv, "field 'specificationsTv'");
    view = finder.findRequiredView(source, R.id.productTv, "field 'productTv'");
    target.productTv = finder.castView(view, R.id.productTv, "field 'productTv'");
    view = finder.findRequiredView(source, R.id.numTv, "field 'numTv'");
    target.numTv = finder.castView(view, R.id.numTv, "field 'numTv'");
    view = finder.findRequiredView(source, R.id.timeTv, "field 'timeTv'");
    target.timeTv = finder.castView(view, R.id.timeTv, "field 'timeTv'");
    view = finder.findRequiredView(source, R.id.batchTv, "field 'batchTv'");
    target.batchTv = finder.castView(view, R.id.batchTv, "field 'batchTv'");
    view = finder.findRequiredView(source, R.id.inStoreTv, "field 'inStoreTv'");
    target.inStoreTv = finder.castView(view, R.id.inStoreTv, "field 'inStoreTv'");
    view = finder.findRequiredView(source, R.id.testUnitEt, "field 'testUnitEt'");
    target.testUnitEt = finder.castView(view, R.id.testUnitEt, "field 'testUnitEt'");
    view = finder.findRequiredView(source, R.id.testTime, "field 'testTime'");
    target.testTime = finder.castView(view, R.id.testTime, "field 'testTime'");
    // This id carries both a field and a listener, so the lookup text names both for the error
    // raised when the view is missing.
    view = finder.findRequiredView(source, R.id.picGridView, "field 'picGridView' and method 'onItemClick'");
    target.picGridView = finder.castView(view, R.id.picGridView, "field 'picGridView'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          // Only the position p2 is passed on; the parent, the row view and the row id are
          // dropped, so onItemClick cannot tell which grid called it.
          target.onItemClick(p2);
        }
      });
    view = finder.findRequiredView(source, R.id.timeTvBtn, "field 'timeTvBtn' and method 'onViewClicked'");
    target.timeTvBtn = finder.castView(view, R.id.timeTvBtn, "field 'timeTvBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.commitBtn, "field 'commitBtn' and method 'onViewClicked'");
    target.commitBtn = finder.castView(view, R.id.commitBtn, "field 'commitBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Clears all thirteen view fields; the listeners set in bind stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.nameTv = null;
    target.specificationsTv = null;
    target.productTv = null;
    target.numTv = null;
    target.timeTv = null;
    target.batchTv = null;
    target.inStoreTv = null;
    target.testUnitEt = null;
    target.testTime = null;
    target.picGridView = null;
    target.timeTvBtn = null;
    target.commitBtn = null;
  }
}
