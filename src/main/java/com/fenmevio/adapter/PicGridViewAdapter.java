/*
 * Drives a picture grid of at most 9 cells. getCount adds one extra cell in mode 1 while fewer
 * than 9 items exist. getView draws the cell at position equal to the list size as the add cell,
 * and every other cell through bindPic, which subclasses override for other item types. The list
 * is shared with the caller, so changes made there need notifyDataSetChanged.
 */
package com.fenmevio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.fenmevio.R;

import java.util.List;

/**
 * 选择图片的网格: 本地图片的缩略图; mode 为 1 时不足 9 张在最后多一格 "添加",
 * 调用者以 position == list.size() 判断点击的是添加格; 子类以 bindPic 填写图片格
 */
public class PicGridViewAdapter extends BaseAdapter {
    private static final int MAX = 9;
    protected final Context mContext;
    protected final List<?> mList;
    private int mMode;

    public PicGridViewAdapter(Context context, List<?> list, int mode) {
        mContext = context;
        mList = list;
        mMode = mode;
    }

    @Override
    public int getCount() {
        // Mode 1 with 3 items gives 4 cells, and mode 1 with 9 gives 9 with no add cell; other
        // modes with 12 items give 9, hiding the rest.
        return mMode == 1 && mList.size() < MAX ? mList.size() + 1 : Math.min(mList.size(), MAX);
    }

    @Override
    public Object getItem(int position) {
        // Returns null for the add cell.
        return position < mList.size() ? mList.get(position) : null;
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
        ImageView image = (ImageView) convertView.findViewById(R.id.select_img);
        View del = convertView.findViewById(R.id.img_del);
        // Reached only in mode 1 below the limit, since otherwise getCount never exceeds the list
        // size.
        if (position == mList.size()) {
            del.setVisibility(View.GONE);
            Glide.with(mContext).load(R.drawable.add_pic).centerCrop().into(image);
        } else {
            bindPic(image, del, position);
        }
        return convertView;
    }

    /** 图片格: 本地图片, 无删除按钮 */
    protected void bindPic(ImageView image, View del, int position) {
        // Hidden here because a recycled cell may have come from a subclass binding that showed
        // it; the list is expected to hold String paths.
        del.setVisibility(View.GONE);
        Glide.with(mContext).load((String) mList.get(position)).centerCrop().into(image);
    }
}
