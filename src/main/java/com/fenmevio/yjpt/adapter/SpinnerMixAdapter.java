/*
 * Spinner adapter over ConstructionModule nodes, labelling each node by its name.
 */
package com.fenmevio.yjpt.adapter;

import android.content.Context;

import com.fenmevio.adapter.SpinnerNameAdapter;
import com.fenmevio.yjpt.module.ConstructionModule;

import java.util.List;

/**
 * 拌合站机构树 (项目、机构、拌合机) 的下拉框, getItem 返回 ConstructionModule
 */
public class SpinnerMixAdapter extends SpinnerNameAdapter<ConstructionModule> {

    public SpinnerMixAdapter(Context context, List<ConstructionModule> list) {
        super(context, list);
    }

    @Override
    protected String getName(ConstructionModule item) {
        return item.getName();
    }
}
