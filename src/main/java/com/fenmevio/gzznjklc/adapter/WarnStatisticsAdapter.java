/*
 * Shows the statistics list of warnings using WarningManageAdapter's rows and click handling, with
 * no changes.
 */
package com.fenmevio.gzznjklc.adapter;

import android.content.Context;

import com.fenmevio.gzznjklc.bean.WarningBean;

import java.util.List;

/**
 * 预警统计: 隧道的全部预警 (已处理和未处理), 行与 WarningManageAdapter 相同
 */
public class WarnStatisticsAdapter extends WarningManageAdapter {

    /**
     * Adds no methods, so a listener of this type is also accepted by the inherited
     * setOnItemClickLitener.
     */
    public interface OnItemClickLitener extends WarningManageAdapter.OnItemClickLitener {
    }

    public WarnStatisticsAdapter(Context context, List<WarningBean> list) {
        super(context, list);
    }
}
