/*
 * Binds the name, batch and num TextViews and the del ImageView of a MaterialAddAdapter.ViewHolder
 * to the views with matching ids in the source row, and nulls them on unbind.
 */
package com.fenmevio.adapter.material;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenmevio.R;

public class MaterialAddAdapter$ViewHolder$$ViewBinder<T extends MaterialAddAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent from the source, and
    // the quoted text names the field in that error.
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.<TextView>castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.batch, "field 'batch'");
    target.batch = finder.<TextView>castView(view, R.id.batch, "field 'batch'");
    view = finder.findRequiredView(source, R.id.num, "field 'num'");
    target.num = finder.<TextView>castView(view, R.id.num, "field 'num'");
    view = finder.findRequiredView(source, R.id.del, "field 'del'");
    // Here the explicit type argument casts to ImageView, so the del id must refer to an image
    // view.
    target.del = finder.<ImageView>castView(view, R.id.del, "field 'del'");
  }

  @Override
  public void unbind(T target) {
    target.name = null;
    target.batch = null;
    target.num = null;
    target.del = null;
  }
}
