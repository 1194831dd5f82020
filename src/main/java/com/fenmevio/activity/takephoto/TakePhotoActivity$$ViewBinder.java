/*
 * Binds the take-photo screen's views into the activity's fields and connects its click and
 * item-click handlers, then clears those fields again on unbind. bind looks up each view by id
 * with findRequiredView and casts it to the field's type with castView. The location and power
 * rows get a debouncing click listener that calls the activity's onClick, and the grid calls
 * onItemClick with only the clicked position. unbind sets the same eight fields back to null,
 * dropping the activity's references to the views.
 */
package com.fenmevio.activity.takephoto;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenmevio.R;
import com.fenmevio.view.MyGridView;
import com.fenmevio.view.TitleBar;

public class TakePhotoActivity$$ViewBinder<T extends TakePhotoActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // The quoted description is only used to name the field in the error raised when the id is
        // missing from source, so a required view that is absent fails here instead of later.
        view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
        target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
        view = finder.findRequiredView(source, R.id.take_photo_title, "field 'mTitleEt'");
        target.mTitleEt = finder.castView(view, R.id.take_photo_title, "field 'mTitleEt'");
        view = finder.findRequiredView(source, R.id.take_photo_content_et, "field 'mContentEt'");
        target.mContentEt = finder.castView(view, R.id.take_photo_content_et, "field 'mContentEt'");
        view = finder.findRequiredView(source, R.id.take_photo_location_tv, "field 'mLocationTv'");
        target.mLocationTv = finder.castView(view, R.id.take_photo_location_tv, "field 'mLocationTv'");
        view = finder.findRequiredView(source, R.id.take_photo_power_tv, "field 'mPowerTv'");
        target.mPowerTv = finder.castView(view, R.id.take_photo_power_tv, "field 'mPowerTv'");
        view = finder.findRequiredView(source, R.id.take_photo_location, "field 'mLocationView' and method 'onClick'");
        target.mLocationView = finder.castView(view, R.id.take_photo_location, "field 'mLocationView'");
        // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a
        // double tap does not start the same network request or picker twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.take_photo_power, "field 'mPowerView' and method 'onClick'");
        target.mPowerView = finder.castView(view, R.id.take_photo_power, "field 'mPowerView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The cast goes through AdapterView because setOnItemClickListener is not on plain View.
        view = finder.findRequiredView(source, R.id.take_photo_gridView, "field 'mGridView' and method 'onItemClick'");
        target.mGridView = finder.castView(view, R.id.take_photo_gridView, "field 'mGridView'");
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
                // Only the position is passed on; the row view and item id are discarded, matching
                // the activity's onItemClick(int) signature.
                target.onItemClick(p2);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // The fields cleared here are the same ones assigned in bind, and the listeners on the
        // views are left in place.
        target.mTitleBar = null;
        target.mTitleEt = null;
        target.mContentEt = null;
        target.mLocationTv = null;
        target.mPowerTv = null;
        target.mLocationView = null;
        target.mPowerView = null;
        target.mGridView = null;
    }
}
