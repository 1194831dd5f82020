/*
 * Spinner adapter over TunnelModule items, labelling each tunnel by its name.
 */
package com.fenmevio.yjpt.adapter;

import android.content.Context;

import com.fenmevio.adapter.SpinnerNameAdapter;
import com.fenmevio.yjpt.module.TunnelModule;

import java.util.List;

/**
 * 隧道下拉框, getItem 返回 TunnelModule
 */
public class SpinnerTunnelAdapter extends SpinnerNameAdapter<TunnelModule> {

    public SpinnerTunnelAdapter(Context context, List<TunnelModule> list) {
        super(context, list);
    }

    @Override
    protected String getName(TunnelModule item) {
        return item.getName();
    }
}
