/*
 * Binds each MonitorModule in the caller's list to an item_monitor row, picking the icon from
 * warningLevel and the status text from dealFlag. A tap on a row reports the view and its position
 * to the listener, if one is set. The adapter keeps the list it was given, so the owner changes
 * that list and then notifies the adapter.
 */
package com.fenmevio.yjpt.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenmevio.R;
import com.fenmevio.yjpt.module.MonitorModule;

import java.util.List;

/**
 * 监控量测预警列表: 每行显示级别、测点、时间、描述和处理状态
 */
public class MonitorAdapter extends RecyclerView.Adapter<MonitorAdapter.ViewHolder> {
    //处理标志 0–3 的显示文字
    private static final String[] DEAL_FLAGS = {"未处理", "红色预警处理中", "黄色预警处理中", "处理完成"};

    /**
     * Held by reference, so the owner's later changes show once the adapter is notified.
     */
    private List<MonitorModule> list;

    /**
     * Optional: while it is null, taps on rows do nothing.
     */
    private onClickListener onClickListener;

    public MonitorAdapter(List<MonitorModule> list) {
        this.list = list;
    }

    public void setOnClickListener(MonitorAdapter.onClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_monitor, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        MonitorModule module = list.get(position);
        // Level 1 gets icon_warning_r and 2 gets icon_warning_m; every other value, 3 included,
        // falls through to icon_warning_l.
        if (module.getWarningLevel() == 1) {
            holder.level.setImageResource(R.drawable.icon_warning_r);
        } else if (module.getWarningLevel() == 2) {
            holder.level.setImageResource(R.drawable.icon_warning_m);
        } else {
            holder.level.setImageResource(R.drawable.icon_warning_l);
        }
        holder.point.setText("测点 【" + module.getPointName() + "】");
        holder.time.setText(module.getWarntime());
        holder.describe.setText(module.getDescription());
        // dealFlag is used directly as an index, so it must be 0 to 3; for example 3 shows "处理完成",
        // while 4 would throw ArrayIndexOutOfBoundsException.
        holder.deal.setText(DEAL_FLAGS[module.getDealFlag()]);
        // Set again on every bind because holders are recycled; position is the one captured at
        // bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickListener != null) {
                    onClickListener.onClickListener(view, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the five row views once per inflated row so binding does no further searches.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView level;
        TextView point;
        TextView time;
        TextView describe;
        TextView deal;

        ViewHolder(View itemView) {
            super(itemView);
            level = (ImageView) itemView.findViewById(R.id.monitor_level);
            point = (TextView) itemView.findViewById(R.id.monitor_point);
            time = (TextView) itemView.findViewById(R.id.monitor_time);
            describe = (TextView) itemView.findViewById(R.id.monitor_describe);
            deal = (TextView) itemView.findViewById(R.id.monitor_deal);
        }
    }

    public interface onClickListener {
        void onClickListener(View view, int position);
    }
}
