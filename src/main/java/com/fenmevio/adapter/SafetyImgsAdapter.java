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
 * 检查单、整改回复的图片: fromNet 时为服务器上的路径 (Constant.SAFETY_IMAGE_PATH 之后的部分), 否则为本地图片
 */
public class SafetyImgsAdapter extends BaseAdapter {
    private Context mContext;
    private List<String> mPaths;
    private boolean mFromNet;

    public SafetyImgsAdapter(Context context, List<String> paths, boolean fromNet) {
        mContext = context;
        mPaths = paths;
        mFromNet = fromNet;
    }

    @Override
    public int getCount() {
        return mPaths.size();
    }

    @Override
    public Object getItem(int position) {
        return mPaths.get(position);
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
        String path = mFromNet ? Constant.SAFETY_IMAGE_PATH + mPaths.get(position) : mPaths.get(position);
        Glide.with(mContext).load(path).placeholder(R.drawable.placeholder).centerCrop()
                .into((ImageView) convertView.findViewById(R.id.select_img));
        return convertView;
    }
}
