/*
 * Base for the single-layout list adapters. Subclasses pass a layout id and fill a row in bind.
 * getView inflates a row only when the ListView offers no recycled view and reuses it otherwise,
 * so bind must set every field it shows. getItemId returns the position, so ids change when the
 * list changes.
 */
package com.fenmevio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 列表: 每项用同一布局, 由 bind 填写; getItem 返回该项
 */
public abstract class ItemAdapter<T> extends BaseAdapter {
    protected final Context mContext;
    private final int mLayout;
    private List<T> mList;

    public ItemAdapter(Context context, List<T> list, int layout) {
        mContext = context;
        mList = list;
        mLayout = layout;
    }

    /** 换上新的列表并刷新 */
    protected void setList(List<T> list) {
        // Replaces the reference, not the contents, so later edits to the old list no longer show.
        mList = list;
        notifyDataSetChanged();
    }

    protected abstract void bind(View view, T item);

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
            // attachToRoot is false because the ListView adds the row itself; the parent still
            // supplies layout params.
            convertView = LayoutInflater.from(mContext).inflate(mLayout, parent, false);
        }
        bind(convertView, mList.get(position));
        return convertView;
    }
}
