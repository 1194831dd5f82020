/*
 * RecyclerView adapter that shows one detail card for each MaterialCountDetailsModel: in-store
 * flow number, receiving organisation, receiver, in-store time, product name, specifications,
 * manufacturer, licence, manufacture date as year-month-day, batch number, input quantity and
 * remaining quantity. onCreateViewHolder inflates a card and binds its views once per holder, and
 * onBindViewHolder refills that holder for each position it is reused for. The caller owns the
 * list, and getItemCount reads its current size.
 */
package com.fenmevio.adapter.material;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenmevio.R;
import com.fenmevio.module.material.MaterialCountDetailsModel;
import com.fenmevio.utils.DatetimeUtil;

import java.util.List;

public class MaterialCountDetailsAdapter extends RecyclerView.Adapter<MaterialCountDetailsAdapter.ViewHolder> {
    private List<MaterialCountDetailsModel> list;

    public MaterialCountDetailsAdapter(List<MaterialCountDetailsModel> list) {
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent's context applies the list's theme, and attachToRoot false
        // leaves adding the card to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_material_count_details, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MaterialCountDetailsModel model = list.get(position);
        // Prefixing "" turns the numeric value into text, so setText does not take it for a string
        // resource id; the two quantities below use the same step.
        holder.materialType.setText("" + model.getInStoreFlowNo());
        holder.receivingUnit.setText(model.getReceiveOrg());
        holder.receiver.setText(model.getReceiver());
        holder.inputTime.setText(model.getInStroreTime());
        holder.productName.setText(model.getName());
        holder.specification.setText(model.getSpecifications());
        holder.manufacturer.setText(model.getManufacturer());
        holder.permitNumber.setText(model.getLicense());
        // Only the manufacture date is run through the year-month-day formatter; the in-store time
        // is shown as the model returns it.
        holder.productionDate.setText(DatetimeUtil.toDateStringYMD(model.getManufactureDate()));
        holder.batch.setText(model.getBatchNo());
        holder.inputNum.setText("" + model.getNumber());
        holder.restNum.setText("" + model.getRestNum());
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, because getItemCount dereferences it directly.
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.materialType)
        TextView materialType;
        @Bind(R.id.receivingUnit)
        TextView receivingUnit;
        @Bind(R.id.receiver)
        TextView receiver;
        @Bind(R.id.inputTime)
        TextView inputTime;
        @Bind(R.id.productName)
        TextView productName;
        @Bind(R.id.specification)
        TextView specification;
        @Bind(R.id.manufacturer)
        TextView manufacturer;
        @Bind(R.id.permitNumber)
        TextView permitNumber;
        @Bind(R.id.productionDate)
        TextView productionDate;
        @Bind(R.id.batch)
        TextView batch;
        @Bind(R.id.inputNum)
        TextView inputNum;
        @Bind(R.id.restNum)
        TextView restNum;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
