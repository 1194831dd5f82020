package com.fenmevio.gzznjklc.utils;

import android.content.Context;

/**
 * 列表分隔线 (orientation: LinearLayoutManager.VERTICAL / HORIZONTAL), 即 support 库的 DividerItemDecoration
 */
public class DividerItemDecoration extends android.support.v7.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
