// Stand-in for MPAndroidChart 3.0 (com.github.mikephil.charting.components.YAxis): a y axis. Plain
// stand-in: values are kept, nothing is drawn.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    private boolean drawZeroLine;
    private int zeroLineColor;
    private float zeroLineWidth = 1f;

    public void setDrawZeroLine(boolean enabled) {
        drawZeroLine = enabled;
    }

    public void setZeroLineColor(int color) {
        zeroLineColor = color;
    }

    public void setZeroLineWidth(float width) {
        zeroLineWidth = width;
    }
}
