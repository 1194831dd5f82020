// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves here: only
// the members this app calls. A renderer is not rebuilt: the chart draws each data set's points
// joined by lines, with the axes' labels and grid lines, the legend and, for a tapped point, the
// selection line and the marker. Dragging and zooming are not rebuilt.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;

/**
 * A line chart. A tap selects the point nearest to it along x: the listener is told, and the marker
 * is filled and drawn there.
 */
public class LineChart extends View {
    private final Legend mLegend = new Legend();
    private final Description mDescription = new Description();
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;
    private LineData mData;
    private MarkerView mMarker;
    private OnChartValueSelectedListener mListener;
    private boolean mTouchEnabled = true;
    private Highlight mHighlight;
    private float mMinX, mMaxX, mMinY, mMaxY;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    /** Dragging is not rebuilt: accepted without effect. */
    public void setDragDecelerationFrictionCoef(float coef) {
    }

    /** Zooming is not rebuilt: accepted without effect. */
    public void setPinchZoom(boolean enabled) {
    }

    /** Zooming is not rebuilt: accepted without effect. */
    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mListener = listener;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setMarker(MarkerView marker) {
        mMarker = marker;
    }

    public void setData(LineData data) {
        mData = data;
        mHighlight = null;
        invalidate();
    }

    private boolean hasEntries() {
        if (mData != null) {
            for (LineDataSet set : mData.getDataSets()) {
                if (!set.getEntries().isEmpty()) {
                    return true;
                }
            }
        }
        return false;
    }

    private float dp(float value) {
        return value * mDensity;
    }

    /** The plot's rectangle: the view less room for the axes' labels and, below, the legend's band. */
    private RectF plotArea() {
        float xLabels = mXAxis.isEnabled() ? dp(mXAxis.getTextSize()) + dp(6) : 0;
        float legendBand = mLegend.isEnabled() && !mLegend.isDrawInsideEnabled() ? dp(mLegend.getTextSize()) + dp(8) : 0;
        return new RectF(dp(8) + (mAxisLeft.isEnabled() ? dp(44) : 0), dp(8),
                getWidth() - dp(8) - (mAxisRight.isEnabled() ? dp(44) : 0), getHeight() - dp(8) - xLabels - legendBand);
    }

    /**
     * The y range is the data's exact minimum and maximum with no room added, unlike the library,
     * whose y axes by default leave extra space above and below the data.
     */
    private void findRange() {
        mMinX = mMinY = Float.MAX_VALUE;
        mMaxX = mMaxY = -Float.MAX_VALUE;
        for (LineDataSet set : mData.getDataSets()) {
            for (Entry e : set.getEntries()) {
                mMinX = Math.min(mMinX, e.getX());
                mMaxX = Math.max(mMaxX, e.getX());
                mMinY = Math.min(mMinY, e.getY());
                mMaxY = Math.max(mMaxY, e.getY());
            }
        }
        if (mMaxY == mMinY) {
            mMinY -= 1;
            mMaxY += 1;
        }
    }

    private float px(RectF plot, float x) {
        return mMaxX == mMinX ? plot.centerX() : plot.left + (x - mMinX) / (mMaxX - mMinX) * plot.width();
    }

    private float py(RectF plot, float y) {
        return plot.bottom - (y - mMinY) / (mMaxY - mMinY) * plot.height();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || !hasEntries()) {
            return false;
        }
        // Every lift of the finger selects, even after a drag, and tapping the selected point
        // again keeps it selected. The library instead clears the selection on a repeat tap of the
        // same point and tells the listener that nothing is selected.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            select(event.getX());
        }
        return true;
    }

    private void select(float touchX) {
        findRange();
        RectF plot = plotArea();
        Entry nearest = null;
        int nearestSet = 0;
        List<LineDataSet> sets = mData.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            for (Entry e : sets.get(i).getEntries()) {
                if (nearest == null || Math.abs(px(plot, e.getX()) - touchX) < Math.abs(px(plot, nearest.getX()) - touchX)) {
                    nearest = e;
                    nearestSet = i;
                }
            }
        }
        mHighlight = new Highlight(nearest.getX(), nearest.getY(), nearestSet);
        if (mMarker != null) {
            mMarker.refreshContent(nearest, mHighlight);
        }
        invalidate();
        if (mListener != null) {
            mListener.onValueSelected(nearest, mHighlight);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.setStyle(Paint.Style.FILL);
        if (!hasEntries()) {
            mPaint.setColor(Color.rgb(247, 189, 51));
            mPaint.setTextSize(dp(12));
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, mPaint);
            return;
        }
        findRange();
        RectF plot = plotArea();
        drawYAxes(canvas, plot);
        drawXAxis(canvas, plot);
        List<LineDataSet> sets = mData.getDataSets();
        for (LineDataSet set : sets) {
            drawSet(canvas, plot, set);
        }
        if (mHighlight != null) {
            float x = px(plot, mHighlight.getX());
            float y = py(plot, mHighlight.getY());
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(1));
            mPaint.setColor(sets.get(mHighlight.getDataSetIndex()).getHighLightColor());
            canvas.drawLine(x, plot.top, x, plot.bottom, mPaint);
            if (mMarker != null) {
                mMarker.draw(canvas, x, y);
            }
        }
        drawLegend(canvas, plot);
        if (mDescription.isEnabled()) {
            text(canvas, mDescription.getText(), mDescription.getTextSize(), mDescription.getTextColor(), Paint.Align.RIGHT,
                    plot.right, plot.bottom - dp(4));
        }
    }

    private void text(Canvas canvas, String text, float sizeDp, int color, Paint.Align align, float x, float y) {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(color);
        mPaint.setTextSize(dp(sizeDp));
        mPaint.setTextAlign(align);
        canvas.drawText(text, x, y, mPaint);
    }

    /** Labels (and grid lines) in four steps from the lowest to the highest value, steps of 1 or more with granularity. */
    private void drawYAxes(Canvas canvas, RectF plot) {
        float step = (mMaxY - mMinY) / 4;
        if (mAxisLeft.isGranularityEnabled() && step < 1) {
            step = 1;
        }
        for (float v = mMinY; v <= mMaxY + step / 1000; v += step) {
            float y = py(plot, v);
            if (mAxisLeft.isDrawGridLinesEnabled()) {
                gridLine(canvas, plot.left, y, plot.right, y);
            }
            if (mAxisLeft.isEnabled()) {
                text(canvas, mAxisLeft.getFormattedLabel(v), mAxisLeft.getTextSize(), mAxisLeft.getTextColor(), Paint.Align.RIGHT,
                        plot.left - dp(4), y);
            }
            // The right axis reuses the left axis's range and step, and granularity is read from
            // the left axis only. In the library, each axis computes its own range and labels.
            if (mAxisRight.isEnabled()) {
                text(canvas, mAxisRight.getFormattedLabel(v), mAxisRight.getTextSize(), mAxisRight.getTextColor(), Paint.Align.LEFT,
                        plot.right + dp(4), y);
            }
        }
    }

    /** A label (and a grid line) at each point's x. */
    private void drawXAxis(Canvas canvas, RectF plot) {
        // One label is drawn per entry, so an x shared by several sets is drawn once for each set.
        // The library instead spaces its x labels at an interval it computes and drops labels that
        // would overlap.
        float labelY = plot.bottom + dp(mXAxis.getTextSize()) + dp(2);
        for (LineDataSet set : mData.getDataSets()) {
            for (Entry e : set.getEntries()) {
                float x = px(plot, e.getX());
                if (mXAxis.isDrawGridLinesEnabled()) {
                    gridLine(canvas, x, plot.top, x, plot.bottom);
                }
                if (mXAxis.isEnabled()) {
                    text(canvas, mXAxis.getFormattedLabel(e.getX()), mXAxis.getTextSize(), mXAxis.getTextColor(), Paint.Align.CENTER, x, labelY);
                }
            }
        }
    }

    private void gridLine(Canvas canvas, float x1, float y1, float x2, float y2) {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(0.5f));
        mPaint.setColor(Color.LTGRAY);
        canvas.drawLine(x1, y1, x2, y2, mPaint);
    }

    private void drawSet(Canvas canvas, RectF plot, LineDataSet set) {
        List<Entry> entries = set.getEntries();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(set.getLineWidth()));
        mPaint.setColor(set.getColor());
        for (int i = 1; i < entries.size(); i++) {
            Entry a = entries.get(i - 1);
            Entry b = entries.get(i);
            canvas.drawLine(px(plot, a.getX()), py(plot, a.getY()), px(plot, b.getX()), py(plot, b.getY()), mPaint);
        }
        for (Entry e : entries) {
            float x = px(plot, e.getX());
            float y = py(plot, e.getY());
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(set.getCircleColor());
            canvas.drawCircle(x, y, dp(set.getCircleRadius()), mPaint);
            if (set.isDrawCircleHoleEnabled()) {
                mPaint.setColor(Color.WHITE);
                canvas.drawCircle(x, y, dp(set.getCircleRadius()) / 2, mPaint);
            }
            // A value is written with String.valueOf, so 3.5f shows as "3.5", rather than through
            // a value formatter as the library does.
            if (mData.isDrawValuesEnabled()) {
                text(canvas, String.valueOf(e.getY()), mData.getValueTextSize(), mData.getValueTextColor(), Paint.Align.CENTER,
                        x, y - dp(set.getCircleRadius()) - dp(2));
            }
        }
    }

    private void drawLegend(Canvas canvas, RectF plot) {
        if (!mLegend.isEnabled()) {
            return;
        }
        float size = dp(mLegend.getTextSize());
        float y = mLegend.isDrawInsideEnabled() ? plot.bottom - dp(4) : getHeight() - dp(8);
        float x = plot.left;
        for (LineDataSet set : mData.getDataSets()) {
            mPaint.setTextSize(size);
            float width = size * 1.5f + dp(4) + mPaint.measureText(set.getLabel());
            mPaint.setColor(set.getColor());
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(2));
            canvas.drawLine(x, y - size / 3, x + size * 1.5f, y - size / 3, mPaint);
            text(canvas, set.getLabel(), mLegend.getTextSize(), mLegend.getTextColor(), Paint.Align.LEFT, x + size * 1.5f + dp(4), y);
            x += width + dp(8);
        }
    }
}
