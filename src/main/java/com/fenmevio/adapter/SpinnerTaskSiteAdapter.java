/*
 * Spinner over TreeModule nodes, used for one level of the project tree. Each node is labelled
 * with its name, and getItem returns the node.
 */
package com.fenmevio.adapter;

import android.content.Context;

import com.fenmevio.module.TreeModule;

import java.util.List;

/**
 * 单位工程 / 分部工程 / 工点下拉框, getItem 返回 TreeModule
 */
public class SpinnerTaskSiteAdapter extends SpinnerNameAdapter<TreeModule> {

    public SpinnerTaskSiteAdapter(Context context, List<TreeModule> list) {
        super(context, list);
    }

    @Override
    protected String getName(TreeModule item) {
        return item.getName();
    }
}
