/*
 * Shows material out-store records in a RecyclerView, one row per record. onCreateViewHolder
 * inflates the row, and the ViewHolder binds its views through ButterKnife. onBindViewHolder fills
 * those views from the record at that position and attaches a click handler that reports the row
 * to the listener passed in at construction. The list is held by reference, so the row count
 * always follows its current size.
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
import com.fenmevio.module.material.MaterialModel;
import com.fenmevio.module.material.MaterialOutStoreModel;
import com.fenmevio.utils.DatetimeUtil;
import com.fenmevio.utils.OnItemClickListener;

import java.util.List;

/**
 * 材料出库adapter
 */
public class MaterialOutputAdapter extends RecyclerView.Adapter<MaterialOutputAdapter.ViewHolder> {

    /**
     * Shared with the caller, not copied; the caller's later edits appear once the adapter is
     * notified.
     */
    private List<MaterialOutStoreModel> list;
    /**
     * May be null, in which case row clicks do nothing.
     */
    private OnItemClickListener listener; //回调接口

    public MaterialOutputAdapter(List<MaterialOutStoreModel> list, OnItemClickListener listener) {
        this.list = list;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView attach the row itself while it
        // still gets the parent's layout params.
        final ViewHolder holder = new ViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.item_material_output, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        MaterialOutStoreModel model = list.get(position);
        // Joins every material of the record as name(specifications), and adds up their out
        // numbers. For example, entries A(x) with 3 and B(y) with 5 give "A(x),B(y)" and "8 件". An
        // empty material list gives empty text and "0 件".
        StringBuffer sb = new StringBuffer();
        int total = 0;
        MaterialModel materialModel = new MaterialModel();
        for (int i = 0;i<model.getMaterialList().size();i++){
            // The comma goes only between entries, never before the first.
            if (i>0){
                sb.append(",");
            }
            materialModel = model.getMaterialList().get(i);
            sb.append(materialModel.getName() + "(" + materialModel.getSpecifications() + ")");
            total += materialModel.getOutNumber();
        }
        holder.materialType.setText(sb.toString());
        holder.materialTotal.setText(total + " 件");
        holder.useUnit.setText(model.getUseOrgName());
        holder.usePerson.setText(model.getUserName());
        holder.outputPerson.setText(model.getCreatUser());
        // The out-store time is shown through DatetimeUtil's default date format.
        holder.outTime.setText(DatetimeUtil.toDefaultDateString(model.getOutStroreTime()));

        // A new listener is set on each bind, so a recycled row reports the position it was last
        // bound with.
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

    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.materialType)
        TextView materialType;
        @Bind(R.id.total)
        TextView materialTotal;
        @Bind(R.id.useUnit)
        TextView useUnit;
        @Bind(R.id.usePerson)
        TextView usePerson;
        @Bind(R.id.outputPerson)
        TextView outputPerson;
        @Bind(R.id.outTime)
        TextView outTime;
        @Bind(R.id.icon_flag)
        ImageView iconFlag;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
