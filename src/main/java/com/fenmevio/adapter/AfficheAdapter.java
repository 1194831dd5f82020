package com.fenmevio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenmevio.R;
import com.fenmevio.module.AfficheModule;

import java.util.List;

/**
 * 公告列表: 标题, 发布时间, 内容
 */
public class AfficheAdapter extends BaseAdapter {
    private Context context;
    private List<AfficheModule> mList;

    public AfficheAdapter(Context context, List<AfficheModule> list) {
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
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_affiche, parent, false);
            holder = new ViewHolder();
            holder.title = (TextView) convertView.findViewById(R.id.item_affiche_title);
            holder.time = (TextView) convertView.findViewById(R.id.item_affiche_time);
            holder.content = (TextView) convertView.findViewById(R.id.item_affiche_content);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        AfficheModule module = mList.get(position);
        holder.title.setText(module.getTitle());
        holder.time.setText(module.getCreateTime());
        holder.content.setText(module.getContent());
        return convertView;
    }

    class ViewHolder {
        TextView title;
        TextView time;
        TextView content;
    }
}
