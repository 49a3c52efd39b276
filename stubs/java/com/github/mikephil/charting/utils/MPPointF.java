// Stand-in for MPAndroidChart 3.0 (com.github.mikephil.charting.utils.MPPointF), which no registry serves:
// a point in chart pixels. Plain stand-in: the charts keep their data and draw nothing.
package com.github.mikephil.charting.utils;

public class MPPointF {
    public float x;
    public float y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
