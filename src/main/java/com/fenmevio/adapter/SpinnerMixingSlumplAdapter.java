/*
 * Spinner of slump options. Each row is labelled with the model's design slump text, and getItem
 * returns the MixingSlumpModel itself.
 */
package com.fenmevio.adapter;

import android.content.Context;

import com.fenmevio.module.MixingSlumpModel;

import java.util.List;

/**
 * 坍落度下拉框, getItem 返回 MixingSlumpModel
 */
public class SpinnerMixingSlumplAdapter extends SpinnerNameAdapter<MixingSlumpModel> {

    public SpinnerMixingSlumplAdapter(Context context, List<MixingSlumpModel> list) {
        super(context, list);
    }

    @Override
    protected String getName(MixingSlumpModel item) {
        return item.getDesignSlump();
    }
}
