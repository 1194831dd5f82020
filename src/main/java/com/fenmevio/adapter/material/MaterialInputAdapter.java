/*
 * RecyclerView adapter that shows one card for each MaterialInStoreModel record. onBindViewHolder
 * joins the specifications of the record's materials into a comma-separated line, adds up their
 * quantities into a total, and fills in the flow number, the formatted in-store time, the
 * receiving organisation and the receiver. A tap on the card is passed to the optional
 * OnItemClickListener together with the adapter position at bind time.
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
import com.fenmevio.module.material.MaterialInStoreModel;
import com.fenmevio.utils.DatetimeUtil;
import com.fenmevio.utils.OnItemClickListener;

import java.util.List;

public class MaterialInputAdapter extends RecyclerView.Adapter<MaterialInputAdapter.ViewHolder> {
    private List<MaterialInStoreModel> list;

    private OnItemClickListener listener;

    public MaterialInputAdapter(List<MaterialInStoreModel> list, OnItemClickListener listener) {
        this.list = list;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_material_input, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        MaterialInStoreModel model = list.get(position);

        // Example: specs "A" and "B" with numbers 3 and 5 give "A,B" and "8 件". An empty material
        // list gives "" and "0 件".
        StringBuffer buffer = new StringBuffer();
        int total = 0;
        // A single pass builds the joined text and the sum together, and the comma goes only
        // before the second and later entries. getMaterialList must be non-null.
        for (int i = 0; i < model.getMaterialList().size(); i++) {
            if (i > 0)
                buffer.append(",");
            buffer.append(model.getMaterialList().get(i).getSpecifications());
            total += model.getMaterialList().get(i).getNumber();
        }
        holder.specifications.setText(buffer.toString());

        holder.materialTotal.setText(total + " 件");
        // Appending "" turns the flow number into text, so setText does not treat it as a resource
        // id.
        holder.materialNum.setText(model.getInStoreFlowNo() + "");
        holder.materialInputTime.setText(DatetimeUtil.toDefaultDateString(model.getInStroreTime()));
        holder.materialUnit.setText(model.getReceiveOrg());
        holder.materialPerson.setText(model.getReceiver());

        // The listener captures position at bind time, and a null listener makes a tap do nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onClick(holder.itemView, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, because getItemCount reads its size directly.
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.specifications)
        TextView  specifications;
        @Bind(R.id.materialNum)
        TextView  materialNum;
        @Bind(R.id.materialInputTime)
        TextView  materialInputTime;
        @Bind(R.id.materialUnit)
        TextView  materialUnit;
        @Bind(R.id.materialPerson)
        TextView  materialPerson;
        @Bind(R.id.total)
        TextView  materialTotal;
        @Bind(R.id.icon_flag)
        ImageView iconFlag;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
