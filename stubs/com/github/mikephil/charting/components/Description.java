// Stand-in for MPAndroidChart (com.github.mikephil.charting), see charts/LineChart: only the members this app calls.
package com.github.mikephil.charting.components;

/**
 * The text drawn at the bottom right of the chart while enabled.
 */
public class Description extends ComponentBase {
    public String getText() {
        return "Description Label";
    }
}
