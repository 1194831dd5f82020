/*
 * Upload list for ground settlement records. It reads each GroundDown's location names, average
 * value, time and selection flag.
 */
package com.fenmevio.gzznjklc.adapter;

import android.content.Context;

import com.fenmevio.gzznjklc.bean.GroundDown;

import java.util.List;

/**
 * 地表沉降的本地测量记录
 */
public class UploadDBAdapter extends UploadAdapter<GroundDown> {

    public UploadDBAdapter(Context context, List<GroundDown> list) {
        super(context, list);
    }

    @Override
    protected String getPlace(GroundDown item) {
        // The tunnel, work face, section and point names are joined with single spaces in that
        // order, so names A, B, C and D show as "A B C D".
        return item.getSDName() + " " + item.getGZMName() + " " + item.getDMName() + " " + item.getCDName();
    }

    @Override
    protected double getAverage(GroundDown item) {
        return item.getAvgValue();
    }

    @Override
    protected long getTime(GroundDown item) {
        return item.getTime();
    }

    /**
     * Whatever selection flag the record holds is shown in the row's checkbox.
     */
    @Override
    protected boolean isSelect(GroundDown item) {
        return item.isSelect();
    }
}
