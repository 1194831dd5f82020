/*
 * Shows photo-post images by reusing SafetyImgsAdapter with the take-photo directory as the prefix
 * for each file name.
 */
package com.fenmevio.adapter;

import android.content.Context;

import com.fenmevio.utils.Constant;

import java.util.List;

/**
 * 拍照发布详情的图片: 服务器上的文件名 (Constant.TAKE_PHOTO_IMAGE_PATH)
 */
public class TakePhotoImgsAdapter extends SafetyImgsAdapter {

    public TakePhotoImgsAdapter(Context context, List<String> imgNames) {
        super(context, imgNames, Constant.TAKE_PHOTO_IMAGE_PATH);
    }
}
