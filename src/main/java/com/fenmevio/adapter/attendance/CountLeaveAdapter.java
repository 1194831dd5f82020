/*
 * RecyclerView adapter for the leave summary. Each list element is a map from an organisation name
 * to its leave requests, shown as that name and the request count. Row taps are forwarded with the
 * position to an optional OnItemClickListener.
 */
package com.fenmevio.adapter.attendance;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenmevio.R;
import com.fenmevio.module.attendance.AskLeaveModel;
import com.fenmevio.utils.OnItemClickListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 请假统计: 每行一个机构 (map 的键) 和它的请假单数
 */
public class CountLeaveAdapter extends RecyclerView.Adapter<CountLeaveAdapter.ViewHolder> {
    /**
     * Each map stands for one row, and its entry supplies the organisation name and that
     * organisation's requests.
     */
    private final List<HashMap<String, List<AskLeaveModel>>> list;
    private OnItemClickListener listener;

    public CountLeaveAdapter(List<HashMap<String, List<AskLeaveModel>>> list) {
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_count_leave, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // If a map holds several entries, each one is written in turn and whichever is iterated
        // last is what shows. A list of 3 requests shows as 3 followed by the count unit.
        for (Map.Entry<String, List<AskLeaveModel>> entry : list.get(position).entrySet()) {
            holder.orgName.setText(entry.getKey());
            holder.count.setText(entry.getValue().size() + "条");
        }
        // The position is captured when the row is bound. The listener field is read on click, so
        // it can be set after the adapter is attached.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClick(view, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView orgName;
        final TextView count;

        ViewHolder(View view) {
            super(view);
            orgName = (TextView) view.findViewById(R.id.orgName);
            count = (TextView) view.findViewById(R.id.count);
        }
    }
}
