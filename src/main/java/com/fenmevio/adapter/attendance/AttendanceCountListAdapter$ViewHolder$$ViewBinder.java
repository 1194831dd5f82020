/*
 * Fills the nine view fields of AttendanceCountListAdapter.ViewHolder from a count_item row and
 * clears them on unbind. ButterKnife.bind in the holder's constructor looks this class up by its
 * name.
 */
package com.fenmevio.adapter.attendance;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenmevio.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AttendanceCountListAdapter$ViewHolder$$ViewBinder<T extends AttendanceCountListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each id must exist in the row, or findRequiredView throws with the quoted field description.
    // castView casts each view to its field's type, so image must be a CircleImageView and flag an
    // ImageView.
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.num, "field 'num'");
    target.num = finder.castView(view, R.id.num, "field 'num'");
    view = finder.findRequiredView(source, R.id.post, "field 'post'");
    target.post = finder.castView(view, R.id.post, "field 'post'");
    view = finder.findRequiredView(source, R.id.ying, "field 'ying'");
    target.ying = finder.castView(view, R.id.ying, "field 'ying'");
    view = finder.findRequiredView(source, R.id.yi, "field 'yi'");
    target.yi = finder.castView(view, R.id.yi, "field 'yi'");
    view = finder.findRequiredView(source, R.id.wei, "field 'wei'");
    target.wei = finder.castView(view, R.id.wei, "field 'wei'");
    view = finder.findRequiredView(source, R.id.jia, "field 'jia'");
    target.jia = finder.castView(view, R.id.jia, "field 'jia'");
    view = finder.findRequiredView(source, R.id.flag, "field 'flag'");
    target.flag = finder.castView(view, R.id.flag, "field 'flag'");
  }

  /**
   * Nulls all nine references, so the holder stops pointing at the row's views after unbinding.
   */
  @Override public void unbind(T target) {
    target.image = null;
    target.name = null;
    target.num = null;
    target.post = null;
    target.ying = null;
    target.yi = null;
    target.wei = null;
    target.jia = null;
    target.flag = null;
  }
}
