/*
 * Adapts locally stored crown settlement records (HeardDown) for the shared upload list. For each
 * record it gives UploadAdapter four values: a place text, the average value, the time and the
 * selected flag.
 */
package com.fenmevio.gzznjklc.adapter;

import android.content.Context;

import com.fenmevio.gzznjklc.bean.HeardDown;

import java.util.List;

/**
 * 拱顶下沉的本地测量记录
 */
public class UploadGDAdapter extends UploadAdapter<HeardDown> {

    public UploadGDAdapter(Context context, List<HeardDown> list) {
        super(context, list);
    }

    @Override
    protected String getPlace(HeardDown item) {
        // The place text joins tunnel, work face, section and point names in that order, with one
        // space between each; a null name appears as the text "null" because of string
        // concatenation.
        return item.getSDName() + " " + item.getGZMName() + " " + item.getDMName() + " " + item.getCDName();
    }

    @Override
    protected double getAverage(HeardDown item) {
        return item.getAvgValue();
    }

    @Override
    protected long getTime(HeardDown item) {
        return item.getTime();
    }

    @Override
    protected boolean isSelect(HeardDown item) {
        return item.isSelect();
    }
}
