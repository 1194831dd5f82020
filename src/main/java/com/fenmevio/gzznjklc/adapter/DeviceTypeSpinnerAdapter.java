/*
 * Spinner of instrument models, each labelled with its device name. getItem returns the chosen
 * DeviceCommandBean itself.
 */
package com.fenmevio.gzznjklc.adapter;

import android.content.Context;

import com.fenmevio.adapter.SpinnerNameAdapter;
import com.fenmevio.gzznjklc.bean.DeviceCommandBean;

import java.util.List;

/**
 * 仪器型号下拉框, getItem 返回 DeviceCommandBean
 */
public class DeviceTypeSpinnerAdapter extends SpinnerNameAdapter<DeviceCommandBean> {

    public DeviceTypeSpinnerAdapter(Context context, List<DeviceCommandBean> list) {
        super(context, list);
    }

    @Override
    protected String getName(DeviceCommandBean item) {
        return item.getDeviceName();
    }
}
