package com.fenmevio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenmevio.R;
import com.fenmevio.module.TrainSignModule;

import java.util.List;

/**
 * 培训签到列表: 每行签到人员和成绩 (未录入时显示 "未录入")
 */
public class TrainSignAdapter extends BaseAdapter {
    private Context context;
    private List<TrainSignModule> mList;

    public TrainSignAdapter(Context context, List<TrainSignModule> list) {
        this.context = context;
        this.mList = list;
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_trainsign, parent, false);
        }
        TrainSignModule sign = mList.get(position);
        ((TextView) convertView.findViewById(R.id.name)).setText(sign.getWorkUserName());
        ((TextView) convertView.findViewById(R.id.score)).setText(sign.getScore() == null ? "未录入" : sign.getScore() + "");
        return convertView;
    }
}
