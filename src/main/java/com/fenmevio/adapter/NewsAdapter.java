/*
 * Shows news items in a list with a title, a subtitle, a date and a center-cropped picture loaded
 * by Glide. Rows are reused through a ViewHolder stored as the view tag, and setDatas swaps in a
 * new backing list and asks the list view to redraw.
 */
package com.fenmevio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenmevio.R;
import com.fenmevio.module.NewsModule;

import java.util.ArrayList;
import java.util.List;

public class NewsAdapter extends BaseAdapter {

    /**
     * The empty default is overwritten in the constructor, so getCount relies on the caller
     * passing a non-null list.
     */
    List<NewsModule> mDatas = new ArrayList<>();
    Context mContext;

    public NewsAdapter(Context context, List<NewsModule> Datas) {
        this.mDatas = Datas;
        mContext = context;
    }

    /**
     * Takes the caller's list by reference; later changes to that list need another
     * notifyDataSetChanged before they show.
     */
    public void setDatas(List<NewsModule> Datas) {
        this.mDatas = Datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int i) {
        return mDatas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            // Inflated without a parent, so the layout params on the root of item_news_list are
            // not applied.
            view = LayoutInflater.from(mContext).inflate(R.layout.item_news_list, null);
            holder.titleTv = (TextView) view.findViewById(R.id.item_news_list_title);
            holder.contextTv = (TextView) view.findViewById(R.id.item_news_list_content);
            holder.dateTv = (TextView) view.findViewById(R.id.item_news_list_date);
            holder.imgIv = (ImageView) view.findViewById(R.id.item_news_list_img);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        NewsModule data = mDatas.get(i);
        holder.titleTv.setText(data.getTitle());
        holder.contextTv.setText(data.getSubtitle());
        // Glide clears any earlier request on this ImageView before loading, so a recycled row
        // does not end up showing the previous item's picture.
        Glide.with(mContext).load(data.getTitlePicUrl())
                .centerCrop()
                .into(holder.imgIv);
        holder.dateTv.setText(data.getCreateTime());

        return view;
    }



    class ViewHolder{
         TextView titleTv;
         TextView contextTv;
         TextView dateTv;
         ImageView imgIv;
    }
}
