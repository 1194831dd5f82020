/*
 * Spinner of engineering parts, each labelled with its name. getItem returns the chosen
 * UnitProjectModel itself.
 */
package com.fenmevio.adapter;

import android.content.Context;

import com.fenmevio.module.UnitProjectModel;

import java.util.List;

/**
 * 工程部位下拉框, getItem 返回 UnitProjectModel
 */
public class SpinnerUnitProjectAdapter extends SpinnerNameAdapter<UnitProjectModel> {

    public SpinnerUnitProjectAdapter(Context context, List<UnitProjectModel> list) {
        super(context, list);
    }

    @Override
    protected String getName(UnitProjectModel item) {
        return item.getName();
    }
}
