/*
 * Adapts locally stored surrounding convergence records (Surrounding) for the shared upload list.
 * It follows the same pattern as the crown settlement adapter: UploadAdapter gets the place text,
 * average, time and selected flag for each record.
 */
package com.fenmevio.gzznjklc.adapter;

import android.content.Context;

import com.fenmevio.gzznjklc.bean.Surrounding;

import java.util.List;

/**
 * 周边收敛的本地测量记录
 */
public class UploadSLAdapter extends UploadAdapter<Surrounding> {

    public UploadSLAdapter(Context context, List<Surrounding> list) {
        super(context, list);
    }

    @Override
    protected String getPlace(Surrounding item) {
        // Same four names joined by single spaces as in the crown settlement adapter, so both
        // upload lists label a point identically; a null name becomes "null".
        return item.getSDName() + " " + item.getGZMName() + " " + item.getDMName() + " " + item.getCDName();
    }

    @Override
    protected double getAverage(Surrounding item) {
        return item.getAvgValue();
    }

    @Override
    protected long getTime(Surrounding item) {
        return item.getTime();
    }

    @Override
    protected boolean isSelect(Surrounding item) {
        return item.isSelect();
    }
}
