/*
 * Fills an ImageViewActivity's title bar, image pager and page-counter fields by finding each
 * required view by resource id and casting it to the field's type; unbind sets all three back to
 * null. The string passed with each lookup names the field, so a missing or wrongly typed view is
 * reported against that field.
 */
package com.fenmevio.activity.quality;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenmevio.R;
import com.fenmevio.view.TitleBar;
import com.fenmevio.view.ViewPagerFixed;

public class ImageViewActivity$$ViewBinder<T extends com.fenmevio.activity.quality.ImageViewActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'");
        target.mTitleBar = (TitleBar) finder.castView(view, R.id.titleBar, "field 'mTitleBar'");
        view = finder.findRequiredView(source, R.id.image, "field 'viewPager'");
        target.viewPager = (ViewPagerFixed) finder.castView(view, R.id.image, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.image_num, "field 'img_num'");
        target.img_num = (TextView) finder.castView(view, R.id.image_num, "field 'img_num'");
    }

    /**
     * Must clear every field that bind assigned, so a new annotated field needs a line in both
     * methods.
     */
    @Override
    public void unbind(T target) {
        target.mTitleBar = null;
        target.viewPager = null;
        target.img_num = null;
    }
}
