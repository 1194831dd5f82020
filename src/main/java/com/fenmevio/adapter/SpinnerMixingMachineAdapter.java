/*
 * Spinner of mixing machines, each labelled with its name. getItem returns the MixingMachineModel
 * itself, so the chosen model reaches the caller.
 */
package com.fenmevio.adapter;

import android.content.Context;

import com.fenmevio.module.MixingMachineModel;

import java.util.List;

/**
 * 拌合机下拉框, getItem 返回 MixingMachineModel
 */
public class SpinnerMixingMachineAdapter extends SpinnerNameAdapter<MixingMachineModel> {

    public SpinnerMixingMachineAdapter(Context context, List<MixingMachineModel> list) {
        super(context, list);
    }

    @Override
    protected String getName(MixingMachineModel item) {
        return item.getName();
    }
}
