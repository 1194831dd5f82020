/*
 * Spinner of concrete strength grades. Each row is labelled with the model's concrete strength
 * value, not a name, and getItem returns the MixingLevelModel.
 */
package com.fenmevio.adapter;

import android.content.Context;

import com.fenmevio.module.MixingLevelModel;

import java.util.List;

/**
 * 强度等级下拉框, getItem 返回 MixingLevelModel
 */
public class SpinnerMixingLevelAdapter extends SpinnerNameAdapter<MixingLevelModel> {

    public SpinnerMixingLevelAdapter(Context context, List<MixingLevelModel> list) {
        super(context, list);
    }

    @Override
    protected String getName(MixingLevelModel item) {
        return item.getConcreteStrength();
    }
}
