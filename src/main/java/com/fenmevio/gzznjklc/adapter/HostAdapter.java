/*
 * Spinner of project servers, each labelled with its organisation name. getItem returns the chosen
 * HostBean itself.
 */
package com.fenmevio.gzznjklc.adapter;

import android.content.Context;

import com.fenmevio.adapter.SpinnerNameAdapter;
import com.fenmevio.gzznjklc.bean.HostBean;

import java.util.List;

/**
 * 项目服务器下拉列表, 显示项目名称
 */
public class HostAdapter extends SpinnerNameAdapter<HostBean> {

    public HostAdapter(Context context, List<HostBean> list) {
        super(context, list);
    }

    @Override
    protected String getName(HostBean item) {
        return item.getOrgName();
    }
}
