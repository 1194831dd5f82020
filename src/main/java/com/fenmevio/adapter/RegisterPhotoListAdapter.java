/*
 * Lists photo files, showing each file's name and a center-cropped thumbnail that Glide loads
 * straight from the File.
 */
package com.fenmevio.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenmevio.R;

import java.io.File;
import java.util.List;

/**
 * 采集的人员照片 (文件名为身份证号): 缩略图和文件名
 */
public class RegisterPhotoListAdapter extends ItemAdapter<File> {

    public RegisterPhotoListAdapter(Context context, List<File> list) {
        super(context, list, R.layout.item_register_photo);
    }

    @Override
    protected void bind(View view, File file) {
        ((TextView) view.findViewById(R.id.item_photo_name)).setText(file.getName());
        Glide.with(mContext).load(file).centerCrop().into((ImageView) view.findViewById(R.id.item_photo_img));
    }
}
