/*
 * Shows a grid of attachment images, loaded with Glide from a server path plus each attachment's
 * path. When status is 1, the grid gets one extra cell after the attachments, capped at nine cells
 * in total. The cell at index list.size() shows the layout's original drawable instead of a remote
 * image.
 */
package com.fenmevio.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.fenmevio.R;
import com.fenmevio.module.MoneyPlanAttachmentModel;

import java.util.List;

/**
 * **最后上传审核的图片**
 * 选择照片列表的适配器
 * getCount有区别，在新增照片时需要多加一个，判断条件status != 1，正常显示，
 */

public class BankrollPicAdapter extends BaseAdapter {

    private Context context;
    private List<MoneyPlanAttachmentModel> list;
    private int status;

    public BankrollPicAdapter(List<MoneyPlanAttachmentModel> list, Context context, int status) {
        this.list = list;
        this.context = context;
        this.status = status;
    }

    public int getCount() {
        if (status != 1) {
            return list.size();
        } else {
            // For example, 4 attachments give 5 cells. 9 or more attachments give 9 cells, so
            // neither the extra cell nor attachments past the ninth are shown.
            int len = 9;
            if (list.size() < 9) {
                len = list.size() + 1;
            }
            return len;
        }

    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_picgridview_bankroll, null);
            holder = new ViewHolder();
            holder.imageView = (ImageView) convertView.findViewById(R.id.select_img);
            // The layout's own drawable is kept in each holder so the extra cell can restore it
            // after the view has shown a loaded image.
            holder.defaultDrawable = holder.imageView.getDrawable();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //只有 == 1 时才显示 + 号
        if (status != 0) {
            if (position != list.size()) {
                Glide.with(context).load("http://203.0.113.10:8914/imp/" + list.get(position).getPath())
                        .centerCrop()
                        .into(holder.imageView);
            } else {
                // Clearing the view's Glide request first stops an earlier load into this recycled
                // view from replacing the restored drawable.
                Glide.clear(holder.imageView);
                holder.imageView.setImageDrawable(holder.defaultDrawable);
            }
        } else {
            Glide.with(context).load("http://203.0.113.10:8914/imp/" + list.get(position).getPath())
                    .centerCrop()
                    .into(holder.imageView);
        }

        return convertView;
    }

    private class ViewHolder {
        ImageView imageView;
        Drawable defaultDrawable;
    }
}
