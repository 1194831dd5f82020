/*
 * Fills each item_bridge_material row with the name, specifications, factory and batch number of a
 * BeamMaterialModel; list handling and row recycling come from ItemAdapter.
 */
package com.fenmevio.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenmevio.R;
import com.fenmevio.module.BeamMaterialModel;

import java.util.List;

/**
 * 梁的原材料: 名称, 规格, 厂家, 批号
 */
public class BridgeMaterialAdapter extends ItemAdapter<BeamMaterialModel> {

    public BridgeMaterialAdapter(Context context, List<BeamMaterialModel> list) {
        super(context, list, R.layout.item_bridge_material);
    }

    /**
     * Every call overwrites all four TextViews, so a recycled row shows only the current model; a
     * null field leaves its view empty.
     */
    @Override
    protected void bind(View view, BeamMaterialModel model) {
        ((TextView) view.findViewById(R.id.item_material_name)).setText(model.getMaterialName());
        ((TextView) view.findViewById(R.id.item_material_specifications)).setText(model.getSpecifications());
        ((TextView) view.findViewById(R.id.item_material_factory)).setText(model.getFactory());
        ((TextView) view.findViewById(R.id.item_material_batchNo)).setText(model.getBatchNo());
    }
}
