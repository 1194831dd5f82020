/*
 * Spinner of progress organisations, departments or bridges, each labelled with its name. getItem
 * returns the ProgressDeptModel itself.
 */
package com.fenmevio.adapter;

import android.content.Context;

import com.fenmevio.module.ProgressDeptModel;

import java.util.List;

/**
 * 形象进度的机构/部门/桥下拉框, getItem 返回 ProgressDeptModel
 */
public class SpinnerProgressDeptAdapter extends SpinnerNameAdapter<ProgressDeptModel> {

    public SpinnerProgressDeptAdapter(Context context, List<ProgressDeptModel> list) {
        super(context, list);
    }

    @Override
    protected String getName(ProgressDeptModel item) {
        return item.getName();
    }
}
