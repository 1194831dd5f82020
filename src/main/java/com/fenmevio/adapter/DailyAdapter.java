package com.fenmevio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenmevio.R;
import com.fenmevio.module.TaskWorkLogModel;

import java.util.List;

/**
 * 任务的工作日志列表: 每行日期和内容
 */
public class DailyAdapter extends BaseAdapter {
    private Context context;
    private List<TaskWorkLogModel> mList;

    public DailyAdapter(Context context, List<TaskWorkLogModel> list) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_daily, parent, false);
        }
        TaskWorkLogModel log = mList.get(position);
        ((TextView) convertView.findViewById(R.id.logTime)).setText(log.getLogTime());
        ((TextView) convertView.findViewById(R.id.content)).setText(log.getContent());
        return convertView;
    }
}
