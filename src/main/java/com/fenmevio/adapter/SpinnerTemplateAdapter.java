/*
 * Spinner of mix proportion templates, each labelled with its name. getItem returns the chosen
 * TemplateModel itself.
 */
package com.fenmevio.adapter;

import android.content.Context;

import com.fenmevio.module.TemplateModel;

import java.util.List;

/**
 * 配比单模板下拉框, getItem 返回 TemplateModel
 */
public class SpinnerTemplateAdapter extends SpinnerNameAdapter<TemplateModel> {

    public SpinnerTemplateAdapter(Context context, List<TemplateModel> list) {
        super(context, list);
    }

    @Override
    protected String getName(TemplateModel item) {
        return item.getName();
    }
}
