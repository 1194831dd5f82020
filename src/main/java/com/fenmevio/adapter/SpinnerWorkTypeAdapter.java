/*
 * Spinner of work types, each labelled with its name. getItem returns the chosen WorkTypeModule
 * itself.
 */
package com.fenmevio.adapter;

import android.content.Context;

import com.fenmevio.module.WorkTypeModule;

import java.util.List;

/**
 * 工种下拉框, getItem 返回 WorkTypeModule
 */
public class SpinnerWorkTypeAdapter extends SpinnerNameAdapter<WorkTypeModule> {

    public SpinnerWorkTypeAdapter(Context context, List<WorkTypeModule> list) {
        super(context, list);
    }

    @Override
    protected String getName(WorkTypeModule item) {
        return item.getName();
    }
}
