/*
 * Lists material test records in a RecyclerView. Each row is inflated from the test item layout,
 * its views are bound through ButterKnife in the ViewHolder, and onBindViewHolder copies one
 * record's fields into them. Tapping a row passes the row view and its position to the listener
 * given at construction. The list is kept by reference, so the count always follows its size.
 */
package com.fenmevio.adapter.material;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenmevio.R;
import com.fenmevio.module.material.MaterialTestModel;
import com.fenmevio.utils.DatetimeUtil;
import com.fenmevio.utils.OnItemClickListener;

import java.util.List;

/**
 * 材料检测
 */
public class MaterialTestAdapter extends RecyclerView.Adapter<MaterialTestAdapter.ViewHolder> {

    private List<MaterialTestModel> list;
    /**
     * May be null; taps are then ignored.
     */
    private OnItemClickListener listener; //回调接口

    public MaterialTestAdapter(List<MaterialTestModel> list, OnItemClickListener listener) {
        this.list = list;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        final ViewHolder holder = new ViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.item_material_test, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        MaterialTestModel model = list.get(position);
        holder.specifications.setText(model.getSpecifications());
        // The piece count gets a fixed unit suffix, for example 12 becomes "12 件".
        holder.total.setText(model.getNumber() + " 件");
        // Concatenating with "" turns the flow number into text whatever its type, so the call
        // goes to setText with a CharSequence.
        holder.materialNum.setText(model.getInStoreFlowNo() + "");
        // The in-store and test times both go through the same default date formatter.
        holder.materialInputTime.setText(DatetimeUtil.toDefaultDateString(model.getInStroreTime()));
        holder.materialUnit.setText(model.getTestCompany());
        holder.materialTestTime.setText(DatetimeUtil.toDefaultDateString(model.getTestTime()));

        // Reset on every bind, so the position reported is the one this row was last bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(holder.itemView, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the row views that ButterKnife.bind fills from itemView in the constructor.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.specifications)
        TextView specifications;
        @Bind(R.id.total)
        TextView total;
        @Bind(R.id.materialNum)
        TextView materialNum;
        @Bind(R.id.materialInputTime)
        TextView materialInputTime;
        @Bind(R.id.materialUnit)
        TextView materialUnit;
        @Bind(R.id.materialTestTime)
        TextView materialTestTime;
        @Bind(R.id.icon_flag)
        ImageView iconFlag;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
