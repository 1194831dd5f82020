package com.fenmevio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * 筛选抽屉里的检查类型名称; setDatas 换上新的列表
 */
public class RightGridViewAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<String> mDatas;

    public RightGridViewAdapter(Context context, ArrayList<String> datas) {
        mContext = context;
        mDatas = datas;
    }

    public void setDatas(ArrayList<String> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView).setText(mDatas.get(position));
        return convertView;
    }
}
