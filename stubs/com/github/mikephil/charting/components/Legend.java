// Stand-in for MPAndroidChart (com.github.mikephil.charting), see charts/LineChart: only the members this app calls.
package com.github.mikephil.charting.components;

/**
 * The legend: one entry per data set (its colour as a line, then its label), in a row from the left
 * at the bottom of the chart, inside the plot or in a band of its own. The enums hold only the
 * values this app sets, which are the layout drawn, so their setters have nothing to change.
 */
public class Legend extends ComponentBase {
    public enum LegendForm {
        LINE
    }

    public enum LegendVerticalAlignment {
        BOTTOM
    }

    public enum LegendHorizontalAlignment {
        LEFT
    }

    public enum LegendOrientation {
        HORIZONTAL
    }

    private boolean drawInside;

    public void setForm(LegendForm form) {
    }

    public void setVerticalAlignment(LegendVerticalAlignment verticalAlignment) {
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment horizontalAlignment) {
    }

    public void setOrientation(LegendOrientation orientation) {
    }

    public boolean isDrawInsideEnabled() {
        return drawInside;
    }

    public void setDrawInside(boolean drawInside) {
        this.drawInside = drawInside;
    }
}
