package com.fenmevio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenmevio.R;

import java.util.List;

/**
 * 注意事项列表, 每行一条
 */
public class NoticeAdapter extends BaseAdapter {
    private final Context context;
    private final List<String> mList;

    public NoticeAdapter(Context context, List<String> list) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_notice, parent, false);
        }
        TextView content = (TextView) convertView.findViewById(R.id.notice_content);
        content.setText(mList.get(position));
        return convertView;
    }
}
