/*
 * RecyclerView adapter for choosing a delegate during a leave request. Each row shows a person's
 * name, station name, mobile number and a checked or unchecked icon taken from the model. Clicks
 * go to an optional listener with the row position. The adapter changes no selection itself, so
 * the caller must update the models and notify the adapter to move the check mark.
 */
package com.fenmevio.adapter.attendance;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenmevio.R;
import com.fenmevio.module.attendance.CilentModel;
import com.fenmevio.utils.OnItemClickListener;

import java.util.List;

/**
 * 委托人选择: 姓名, 岗位, 电话和选中标记
 */
public class LeaveCilentAdapter extends RecyclerView.Adapter<LeaveCilentAdapter.ViewHolder> {
    /**
     * The caller owns this list, and row contents and check state are read from it on each bind.
     */
    private final List<CilentModel> list;
    private OnItemClickListener listener;

    public LeaveCilentAdapter(List<CilentModel> list) {
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_leave_client, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        CilentModel m = list.get(position);
        holder.name.setText(m.getName());
        // A person without a station model shows an empty post instead of a station name.
        holder.post.setText(m.getStationModel() != null ? m.getStationModel().getName() : "");
        holder.phone.setText(m.getMobileno());
        // One icon or the other is always set, so a recycled holder reflects the current model's
        // check state.
        holder.check.setImageResource(m.isCheck() ? R.drawable.yun_btn_checked : R.drawable.yun_btn_unchecked);
        // The listener is looked up at click time, and without one the tap is ignored.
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

    /**
     * Caches the four views of a row so that each bind only updates them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView post;
        final TextView phone;
        final ImageView check;

        ViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.name);
            post = (TextView) view.findViewById(R.id.post);
            phone = (TextView) view.findViewById(R.id.phone);
            check = (ImageView) view.findViewById(R.id.check);
        }
    }
}
