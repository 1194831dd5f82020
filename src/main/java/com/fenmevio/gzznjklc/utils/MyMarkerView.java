/*
 * Chart marker that shows the highlighted entry's x through the supplied axis formatter and its
 * raw y, drawn centred above the touched point.
 */
package com.fenmevio.gzznjklc.utils;

import android.content.Context;
import android.util.Log;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.fenmevio.R;

public class MyMarkerView extends MarkerView {
    private TextView mContentTv;
    private IAxisValueFormatter xAxisValueFormatter;

    public MyMarkerView(Context context, IAxisValueFormatter xAxisValueFormatter) {
        super(context, R.layout.custom_marker_view);
        this.xAxisValueFormatter = xAxisValueFormatter;
        mContentTv = (TextView) findViewById(R.id.tvContent);
        Log.i("Tag", "mContentTv====》" + mContentTv);
    }

    // callbacks every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The formatter receives a null axis, so it must not depend on that argument; an entry at
        // y 1.5 prints a second line "y: 1.5".
        mContentTv.setText("x: " + xAxisValueFormatter.getFormattedValue(e.getX(), null) + "\ny: " + e.getY());

        // this will perform necessary layouting
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Shifts left by half the width and up by the full height, so a 120 by 60 marker gets an
        // offset of (-60, -60).
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
