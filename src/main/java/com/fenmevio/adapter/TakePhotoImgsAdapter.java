package com.fenmevio.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.fenmevio.R;
import com.fenmevio.utils.Constant;

import java.util.List;

/**
 * 拍照发布详情的图片: 服务器上的文件名 (Constant.TAKE_PHOTO_IMAGE_PATH)
 */
public class TakePhotoImgsAdapter extends ItemAdapter<String> {

    public TakePhotoImgsAdapter(Context context, List<String> imgNames) {
        super(context, imgNames, R.layout.item_picgridview);
    }

    @Override
    protected void bind(View view, String imgName) {
        view.findViewById(R.id.img_del).setVisibility(View.GONE);
        Glide.with(mContext).load(Constant.TAKE_PHOTO_IMAGE_PATH + imgName).placeholder(R.drawable.placeholder)
                .centerCrop().into((ImageView) view.findViewById(R.id.select_img));
    }
}
