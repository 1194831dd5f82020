/*
 * Spinner over ledger nodes such as tunnels, work faces, sections or points, each labelled with
 * its name. getItem returns the ProjectInfo itself.
 */
package com.fenmevio.gzznjklc.adapter;

import android.content.Context;

import com.fenmevio.adapter.SpinnerNameAdapter;
import com.fenmevio.gzznjklc.bean.ProjectInfo;

import java.util.List;

/**
 * 台账 (隧道/工作面/断面/测点) 下拉框, getItem 返回 ProjectInfo
 */
public class ProjectSpinnerAdapter extends SpinnerNameAdapter<ProjectInfo> {

    public ProjectSpinnerAdapter(Context context, List<ProjectInfo> list) {
        super(context, list);
    }

    @Override
    protected String getName(ProjectInfo item) {
        return item.getName();
    }
}
