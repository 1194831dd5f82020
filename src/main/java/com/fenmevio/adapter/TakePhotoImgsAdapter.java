package com.fenmevio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.fenmevio.R;
import com.fenmevio.utils.Constant;

import java.util.List;

/**
 * 拍照发布详情的图片: 服务器上的文件名 (Constant.TAKE_PHOTO_IMAGE_PATH)
 */
public class TakePhotoImgsAdapter extends BaseAdapter {
    private Context mContext;
    private List<String> mImgNames;

    public TakePhotoImgsAdapter(Context context, List<String> imgNames) {
        mContext = context;
        mImgNames = imgNames;
    }

    @Override
    public int getCount() {
        return mImgNames.size();
    }

    @Override
    public Object getItem(int position) {
        return mImgNames.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_picgridview, parent, false);
            convertView.findViewById(R.id.img_del).setVisibility(View.GONE);
        }
        Glide.with(mContext).load(Constant.TAKE_PHOTO_IMAGE_PATH + mImgNames.get(position)).placeholder(R.drawable.placeholder)
                .centerCrop().into((ImageView) convertView.findViewById(R.id.select_img));
        return convertView;
    }
}
