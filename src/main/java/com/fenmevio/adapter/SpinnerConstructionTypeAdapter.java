/*
 * Organisation spinner that labels each ConstructionModule with its name. getItem returns the
 * model itself, and SpinnerAfficheAdapter also inherits this labelling.
 */
package com.fenmevio.adapter;

import android.content.Context;

import com.fenmevio.module.ConstructionModule;

import java.util.List;

/**
 * 机构下拉框, getItem 返回 ConstructionModule
 */
public class SpinnerConstructionTypeAdapter extends SpinnerNameAdapter<ConstructionModule> {

    public SpinnerConstructionTypeAdapter(Context context, List<ConstructionModule> list) {
        super(context, list);
    }

    @Override
    protected String getName(ConstructionModule item) {
        return item.getName();
    }
}
