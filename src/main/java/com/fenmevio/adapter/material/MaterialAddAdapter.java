/*
 * Lists MaterialModel entries as rows showing name, specifications and a quantity. The quantity
 * comes from getNumber when type is 1 and from getOutNumber for any other type. Rows are recycled
 * through a ViewHolder stored as the view tag. Clicking a row's delete icon removes that entry
 * from the caller's list and redraws the adapter.
 */
package com.fenmevio.adapter.material;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenmevio.R;
import com.fenmevio.module.material.MaterialModel;

import java.util.List;

public class MaterialAddAdapter extends BaseAdapter {

    private static final int EVEN_ITEM = 0;
    private static final int ODD_ITEM  = 1;

    private Context context;

    private List<MaterialModel> list;

    private int     type;//1入库 2出库
    private boolean canDel;

    public MaterialAddAdapter(Context context, List<MaterialModel> list, int type, boolean canDel) {
        this.list = list;
        this.context = context;
        this.type = type;
        this.canDel = canDel;
    }

    @Override
    public int getCount() {
        // The list must be non-null, because its size is read directly.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: position 4 yields EVEN_ITEM (0) and position 5 yields ODD_ITEM (1).
        return position % 2 == 0 ? EVEN_ITEM : ODD_ITEM;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_material_add, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        MaterialModel model = list.get(position);
        holder.name.setText(model.getName());
        holder.batch.setText(model.getSpecifications());
        // Appending "" turns the number into text, so setText does not treat the int as a string
        // resource id.
        holder.num.setText((type == 1 ? model.getNumber() : model.getOutNumber()) + "");

        if (canDel) {
            //TODO 确定能不能删除
            holder.del.setVisibility(View.GONE);
        } else {
            holder.del.setVisibility(View.GONE);
        }

        // A new listener is set on each bind, so a recycled row's icon always acts on the position
        // it currently shows.
        holder.del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing an entry shifts later entries down by one, and notifyDataSetChanged
                // makes the list call getView again, so the remaining rows get listeners with
                // their new positions.
                list.remove(position);
                notifyDataSetChanged();
            }
        });

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.name)
        TextView  name;
        @Bind(R.id.batch)
        TextView  batch;
        @Bind(R.id.num)
        TextView  num;
        @Bind(R.id.del)
        ImageView del;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
