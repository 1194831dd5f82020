package com.fenmevio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenmevio.R;
import com.fenmevio.module.BeamMaterialModel;

import java.util.List;

/**
 * 梁的原材料: 名称, 规格, 厂家, 批号
 */
public class BridgeMaterialAdapter extends BaseAdapter {
    private Context mContext;
    private List<BeamMaterialModel> mList;

    public BridgeMaterialAdapter(Context context, List<BeamMaterialModel> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_bridge_material, parent, false);
        }
        BeamMaterialModel model = mList.get(position);
        ((TextView) convertView.findViewById(R.id.item_material_name)).setText(model.getMaterialName());
        ((TextView) convertView.findViewById(R.id.item_material_specifications)).setText(model.getSpecifications());
        ((TextView) convertView.findViewById(R.id.item_material_factory)).setText(model.getFactory());
        ((TextView) convertView.findViewById(R.id.item_material_batchNo)).setText(model.getBatchNo());
        return convertView;
    }
}
