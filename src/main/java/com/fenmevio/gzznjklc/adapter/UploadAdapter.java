package com.fenmevio.gzznjklc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.fenmevio.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 本地测量记录列表 (数据上传的三页): 位置、平均值、测量时间, 勾选表示已选中; getItem 返回记录
 */
public abstract class UploadAdapter<T> extends BaseAdapter {
    private final LayoutInflater mInflater;
    private final List<T> mList;

    public UploadAdapter(Context context, List<T> list) {
        mInflater = LayoutInflater.from(context);
        mList = list;
    }

    /** 隧道 工作面 断面 测点 */
    protected abstract String getPlace(T item);

    protected abstract double getAverage(T item);

    protected abstract long getTime(T item);

    protected abstract boolean isSelect(T item);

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
        View view = convertView != null ? convertView : mInflater.inflate(R.layout.item_upload, parent, false);
        T item = mList.get(position);
        ((TextView) view.findViewById(R.id.item_upload_place)).setText(getPlace(item));
        ((TextView) view.findViewById(R.id.item_upload_value)).setText("平均值:" + getAverage(item));
        ((TextView) view.findViewById(R.id.item_upload_time)).setText(
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(getTime(item))));
        ((CheckBox) view.findViewById(R.id.item_upload_check)).setChecked(isSelect(item));
        return view;
    }
}
