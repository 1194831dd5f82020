package com.fenmevio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.fenmevio.R;

import java.util.ArrayList;

/**
 * 登记详情的附件网格: 服务器 upload/ 下的图片, 只看不删
 */
public class RegisterDetailGridViewAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<String> mList;

    public RegisterDetailGridViewAdapter(Context context, ArrayList<String> filePaths) {
        mContext = context;
        mList = filePaths;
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_picgridview, parent, false);
        }
        convertView.findViewById(R.id.img_del).setVisibility(View.GONE);
        Glide.with(mContext).load("http://203.0.113.10:8914/imp/upload/" + mList.get(position))
                .placeholder(R.drawable.placeholder).centerCrop().into((ImageView) convertView.findViewById(R.id.select_img));
        return convertView;
    }
}
