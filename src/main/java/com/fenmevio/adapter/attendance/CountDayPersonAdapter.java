/*
 * RecyclerView adapter listing the people in one category of the daily attendance count, with
 * name, position and phone on each row. Rows are inflated with the context given at construction,
 * and a ViewHolder caches the three text views so that binding only sets text.
 */
package com.fenmevio.adapter.attendance;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenmevio.R;
import com.fenmevio.module.attendance.CountDayListModel;

import java.util.List;

/**
 * 日统计某一类的人员: 姓名, 职务, 电话
 */
public class CountDayPersonAdapter extends RecyclerView.Adapter<CountDayPersonAdapter.ViewHolder> {
    private final Context context;
    /**
     * This list is shared with the caller and not copied, so the caller must notify the adapter
     * after changing it.
     */
    private final List<CountDayListModel> list;

    public CountDayPersonAdapter(Context context, List<CountDayListModel> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false keeps the layout's own size parameters and
        // leaves attaching the row to the RecyclerView.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_count_day_person, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The list position maps directly to a person, and the fields are shown without
        // conversion.
        CountDayListModel m = list.get(position);
        holder.name.setText(m.getUserName());
        holder.post.setText(m.getPosition());
        holder.phone.setText(m.getMobileno());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Finds the three views once for each inflated row, so later binds reuse them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView post;
        final TextView phone;

        ViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.name);
            post = (TextView) view.findViewById(R.id.post);
            phone = (TextView) view.findViewById(R.id.phone);
        }
    }
}
