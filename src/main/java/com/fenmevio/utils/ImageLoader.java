/*
 * Adapts the image picker library's loader interface to Glide, centre-cropping each image to fill
 * the given ImageView.
 */
package com.fenmevio.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 图片选择器用来显示图片的加载器
 */
public class ImageLoader implements com.yuyh.library.imgsel.ImageLoader {
    @Override
    public void displayImage(Context context, String path, ImageView imageView) {
        Glide.with(context).load(path).centerCrop().into(imageView);
    }
}
