// Stand-in for MPAndroidChart (com.github.mikephil.charting), see charts/LineChart: only the members this app calls.
package com.github.mikephil.charting.components;

/**
 * A y axis (the chart's left or right one).
 */
public class YAxis extends AxisBase {
}
