// Stand-in for MPAndroidChart (com.github.mikephil.charting), see charts/LineChart: only the members this app calls.
package com.github.mikephil.charting.components;

/**
 * The x axis: its labels go below the plot, the one position this app sets.
 */
public class XAxis extends AxisBase {
    public enum XAxisPosition {
        BOTTOM
    }

    /** BOTTOM is the only position, and the one drawn. */
    public void setPosition(XAxisPosition position) {
    }
}
