/*
 * Shows monitoring warnings as RecyclerView rows from item_monitor_msg, one MonitorMsgModule per
 * row. onBindViewHolder writes the point name, warning time and message and picks a warning icon
 * from the level. When a listener is set, it also attaches a click handler that passes on the
 * clicked view and the row position. The list given to the constructor is kept by reference and
 * sets the item count.
 */
package com.fenmevio.yjpt.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenmevio.R;
import com.fenmevio.yjpt.module.MonitorMsgModule;

import java.util.List;

public class MonitorMsgAdapter extends RecyclerView.Adapter<MonitorMsgAdapter.ViewHolder> {

    private List<MonitorMsgModule> list;

    private onClickListener onClickListener;

    public void setOnClickListener(MonitorMsgAdapter.onClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public MonitorMsgAdapter(List<MonitorMsgModule> list) {
        this.list = list;
    }

    @Override
    public MonitorMsgAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MonitorMsgAdapter.ViewHolder holder = new MonitorMsgAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_monitor_msg, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(MonitorMsgAdapter.ViewHolder holder, final int position) {
        MonitorMsgModule monitorMsgModule = list.get(position);
        // The point name is wrapped in the prefix and brackets shown, so a name A1 displays as 测点
        // 【A1】, and a null name shows as the word null.
        holder.msgCd.setText("测点 【" + monitorMsgModule.getPointName() +  "】");
        holder.msgTime.setText(monitorMsgModule.getWarningTime());
        holder.msgContent.setText(monitorMsgModule.getWarningMsg());
        // Here level 1 is the most severe, red icon, 2 is the middle one, and 3 or any other value
        // gets the low icon, whereas MixMsgAdapter maps 3 to red.
        if (monitorMsgModule.getWarningLevel() == 1) {
            holder.msgIv.setImageResource(R.drawable.icon_warning_r);
        } else if (monitorMsgModule.getWarningLevel() == 2) {
            holder.msgIv.setImageResource(R.drawable.icon_warning_m);
        } else {
            holder.msgIv.setImageResource(R.drawable.icon_warning_l);
        }

        //一下是监听
        if (onClickListener != null) {
            // Set only if a listener exists at bind time, and the position is fixed when the row
            // is bound.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onClickListener.onClickListener(view, position);
                }
            });

        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.msg_cd)
        TextView msgCd;
        @Bind(R.id.msg_time)
        TextView msgTime;
        @Bind(R.id.msg_content)
        TextView msgContent;
        @Bind(R.id.msg_iv)
        ImageView msgIv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface  onClickListener{
        void onClickListener(View view,int position);
    }

}
