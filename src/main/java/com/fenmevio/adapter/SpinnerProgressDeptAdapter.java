package com.fenmevio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenmevio.module.ProgressDeptModel;

import java.util.List;

/**
 * 形象进度的机构/部门/桥下拉框, getItem 返回 ProgressDeptModel
 */
public class SpinnerProgressDeptAdapter extends BaseAdapter {
    private final LayoutInflater mInflater;
    private final List<ProgressDeptModel> mList;

    public SpinnerProgressDeptAdapter(Context context, List<ProgressDeptModel> list) {
        mInflater = LayoutInflater.from(context);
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
        return bind(position, convertView, parent, android.R.layout.simple_spinner_item);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bind(position, convertView, parent, android.R.layout.simple_spinner_dropdown_item);
    }

    private View bind(int position, View convertView, ViewGroup parent, int layout) {
        TextView view = (TextView) (convertView != null ? convertView : mInflater.inflate(layout, parent, false));
        view.setText(mList.get(position).getName());
        return view;
    }
}
