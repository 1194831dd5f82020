/*
 * Spinner adapter over MonitorOrgModule items, used for projects and sections, labelling each by
 * its name.
 */
package com.fenmevio.yjpt.adapter;

import android.content.Context;

import com.fenmevio.adapter.SpinnerNameAdapter;
import com.fenmevio.yjpt.module.MonitorOrgModule;

import java.util.List;

/**
 * 项目、标段下拉框, getItem 返回 MonitorOrgModule
 */
public class SpinnerMonitorAdapter extends SpinnerNameAdapter<MonitorOrgModule> {

    public SpinnerMonitorAdapter(Context context, List<MonitorOrgModule> list) {
        super(context, list);
    }

    @Override
    protected String getName(MonitorOrgModule item) {
        return item.getName();
    }
}
