// Stand-in for MPAndroidChart (com.github.mikephil.charting), see charts/LineChart: only the members this app calls.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/**
 * An axis: its labels (made by the value formatter when one is set), its grid lines, and whether
 * the step between labels is kept at 1 or more (granularity).
 */
public abstract class AxisBase extends ComponentBase {
    private boolean drawGridLines = true;
    private boolean granularityEnabled;
    private IAxisValueFormatter valueFormatter;

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setDrawGridLines(boolean drawGridLines) {
        this.drawGridLines = drawGridLines;
    }

    public boolean isGranularityEnabled() {
        return granularityEnabled;
    }

    public void setGranularityEnabled(boolean granularityEnabled) {
        this.granularityEnabled = granularityEnabled;
    }

    public void setValueFormatter(IAxisValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    /** The label of an axis value. */
    public String getFormattedLabel(float value) {
        return valueFormatter != null ? valueFormatter.getFormattedValue(value, this) : String.format("%.2f", value);
    }
}
