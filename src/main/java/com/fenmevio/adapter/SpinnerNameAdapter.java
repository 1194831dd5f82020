/*
 * Base class for spinners over a list of models. Subclasses supply only the label text through
 * getName. Both the closed view and the dropdown rows are single TextViews taken from the
 * platform's stock spinner layouts.
 */
package com.fenmevio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * 下拉框: 每项显示名称, getItem 返回该项
 */
public abstract class SpinnerNameAdapter<T> extends BaseAdapter {
    private final LayoutInflater mInflater;
    /**
     * The list is held by reference and not copied, so a caller that changes it must call
     * notifyDataSetChanged.
     */
    private final List<T> mList;

    public SpinnerNameAdapter(Context context, List<T> list) {
        mInflater = LayoutInflater.from(context);
        mList = list;
    }

    protected abstract String getName(T item);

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
        // The position doubles as the id, so an id stays tied to an item only while the list order
        // is unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bind(position, convertView, parent, android.R.layout.simple_spinner_item);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bind(position, convertView, parent, android.R.layout.simple_spinner_dropdown_item);
    }

    private View bind(int position, View convertView, ViewGroup parent, int layout) {
        // Reuses a recycled view when one is given, otherwise inflates the layout chosen by
        // getView or getDropDownView. The cast requires the layout root to be a TextView, which
        // the stock spinner layouts are.
        TextView view = (TextView) (convertView != null ? convertView : mInflater.inflate(layout, parent, false));
        view.setText(getName(mList.get(position)));
        return view;
    }
}
