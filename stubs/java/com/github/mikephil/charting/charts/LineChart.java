// Stand-in for MPAndroidChart 3.0 (com.github.mikephil.charting.charts.LineChart), which no registry serves:
// a line chart with its axes. Plain stand-in: no renderer, it keeps its data and settings and draws
// nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;

public class LineChart extends Chart<LineData> {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private boolean drawGridBackground = true;
    private boolean drawBorders;
    private boolean doubleTapToZoomEnabled = true;
    private boolean drawHighlightPoint;
    private float highLightPointInnerRadius;
    private float highLightPointStrokeWidth;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public LineData getLineData() {
        return data;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoomEnabled = enabled;
    }

    public void setDrawHighlightPoint(boolean enabled) {
        drawHighlightPoint = enabled;
    }

    public void setHighLightPointInnerRadius(float radius) {
        highLightPointInnerRadius = radius;
    }

    public void setHighLightPointStrokeWidth(float width) {
        highLightPointStrokeWidth = width;
    }
}
