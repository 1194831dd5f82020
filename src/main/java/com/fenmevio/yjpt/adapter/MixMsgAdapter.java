/*
 * Shows warning messages as RecyclerView rows that pair each MixMsgModule with the
 * MixMsgDetailsModule at the same index. onBindViewHolder takes the point name and warning level
 * from the first list, and the time, project, site number and message from the second. It also
 * attaches a click handler when a listener is set. The item count comes from the MixMsgModule list
 * alone.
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
import com.fenmevio.yjpt.module.MixMsgModule;

import java.util.List;

public class MixMsgAdapter extends RecyclerView.Adapter<MixMsgAdapter.ViewHolder> {

    private List<MixMsgModule> mList;
    private List<MixMsgModule.MixMsgDetailsModule> list;
    private onClickListener onClickListener;
    public void setOnClickListener(MixMsgAdapter.onClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
    /**
     * The first argument is stored as mList, the list that sets the item count, and the second as
     * list, the details. The details list needs at least as many entries as mList, because each
     * position indexes both lists.
     */
    public MixMsgAdapter(List<MixMsgModule> list, List<MixMsgModule.MixMsgDetailsModule> mList) {
        this.mList = list;
        this.list = mList;
    }


    @Override
    public MixMsgAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MixMsgAdapter.ViewHolder holder = new MixMsgAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mix_msg, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(MixMsgAdapter.ViewHolder holder, final int position) {
        MixMsgModule mixMsgModule = mList.get(position);
        holder.msgCd.setText(mixMsgModule.getPointName());
        // Level 3 shows the red icon and 2 the middle one, while 1, 0 or any other value shows the
        // low icon.
        if (mixMsgModule.getWarningLevel() == 3) {
            holder.msgIv.setImageResource(R.drawable.icon_warning_r);
        } else if (mixMsgModule.getWarningLevel() == 2) {
            holder.msgIv.setImageResource(R.drawable.icon_warning_m);
        } else {
            holder.msgIv.setImageResource(R.drawable.icon_warning_l);
        }

        MixMsgModule.MixMsgDetailsModule mixMsgDetailsModule = list.get(position);
        holder.msgTime.setText(mixMsgDetailsModule.getMixTime());
        holder.msgProject.setText(mixMsgDetailsModule.getProjectName());
        holder.msgPosition.setText(mixMsgDetailsModule.getSiteNo());
        holder.msgItem.setText(mixMsgDetailsModule.getWarningMsg());
        //一下是监听
        if (onClickListener != null) {
            // The handler is attached only when a listener was set before this bind, and it
            // reports the position this row had when it was bound.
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
        return mList.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.msg_cd)
        TextView msgCd;
        @Bind(R.id.msg_time)
        TextView msgTime;
        @Bind(R.id.msg_project)
        TextView msgProject;
        @Bind(R.id.msg_position)
        TextView msgPosition;
        @Bind(R.id.msg_item)
        TextView msgItem;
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
