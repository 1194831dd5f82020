package com.fenmevio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenmevio.R;

import java.io.File;
import java.util.List;

/**
 * 采集的人员照片 (文件名为身份证号): 缩略图和文件名
 */
public class RegisterPhotoListAdapter extends BaseAdapter {
    private Context mContext;
    private List<File> mList;

    public RegisterPhotoListAdapter(Context context, List<File> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_register_photo, parent, false);
        }
        File file = mList.get(position);
        ((TextView) convertView.findViewById(R.id.item_photo_name)).setText(file.getName());
        Glide.with(mContext).load(file).centerCrop().into((ImageView) convertView.findViewById(R.id.item_photo_img));
        return convertView;
    }
}
