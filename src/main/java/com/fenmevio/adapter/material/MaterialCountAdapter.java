/*
 * RecyclerView adapter for the material stock summary. Each row shows a material's specification,
 * its inbound count and its remaining count, each with a piece unit. A click listener given at
 * construction receives the row view and position.
 */
package com.fenmevio.adapter.material;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenmevio.R;
import com.fenmevio.module.material.MaterialCountModel;
import com.fenmevio.utils.OnItemClickListener;

import java.util.List;

/**
 * 库存统计: 每种材料一行, 入库数量和剩余数量
 */
public class MaterialCountAdapter extends RecyclerView.Adapter<MaterialCountAdapter.ViewHolder> {
    private List<MaterialCountModel> list;
    /**
     * Must not be null, because row clicks call it without a check.
     */
    private OnItemClickListener listener;

    public MaterialCountAdapter(List<MaterialCountModel> list, OnItemClickListener listener) {
        this.list = list;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_material_count, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        MaterialCountModel model = list.get(position);
        holder.specifications.setText(model.getMaterialSpecifications());
        // Counts are concatenated with a space and a unit suffix, so a count of 12 shows as 12
        // followed by the unit.
        holder.numberCount.setText(model.getNumberCount() + " 件");
        holder.restNumCount.setText(model.getRestNumCount() + " 件");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the holder's item view, which is the view that was clicked, along with
                // the position captured at bind time.
                listener.onClick(holder.itemView, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The fields are looked up once when the holder is created and reused on every bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView specifications;
        TextView numberCount;
        TextView restNumCount;

        ViewHolder(View itemView) {
            super(itemView);
            specifications = (TextView) itemView.findViewById(R.id.specifications);
            numberCount = (TextView) itemView.findViewById(R.id.numberCount);
            restNumCount = (TextView) itemView.findViewById(R.id.restNumCount);
        }
    }
}
