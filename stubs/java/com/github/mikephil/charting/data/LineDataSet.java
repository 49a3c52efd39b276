// Stand-in for MPAndroidChart 3.0 (com.github.mikephil.charting.data.LineDataSet), which no registry serves:
// the points of one line and how it is styled. Plain stand-in: it keeps the values and the style, and
// nothing draws them.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.formatter.IValueFormatter;

import java.util.List;

public class LineDataSet {

    public enum Mode {
        LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER
    }

    private final List<Entry> values;
    private final String label;
    private int color;
    private int circleColor;
    private List<Integer> circleColors;
    private float lineWidth;
    private float circleRadius;
    private boolean drawCircleHole;
    private boolean drawValues;
    private boolean drawCircles;
    private float valueTextSize;
    private boolean drawFilled;
    private float formSize;
    private float formLineWidth;
    private Drawable fillDrawable;
    private Mode mode = Mode.LINEAR;
    private IValueFormatter valueFormatter;

    public LineDataSet(List<Entry> values, String label) {
        this.values = values;
        this.label = label;
    }

    public List<Entry> getValues() {
        return values;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setCircleColor(int color) {
        circleColor = color;
    }

    /** Colours of the points' circles, one a point. */
    public void setCircleColors(List<Integer> colors) {
        circleColors = colors;
    }

    public void setLineWidth(float width) {
        lineWidth = width;
    }

    public void setCircleRadius(float radius) {
        circleRadius = radius;
    }

    public void setDrawCircleHole(boolean enabled) {
        drawCircleHole = enabled;
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    public void setDrawCircles(boolean enabled) {
        drawCircles = enabled;
    }

    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public void setDrawFilled(boolean filled) {
        drawFilled = filled;
    }

    public void setFormSize(float size) {
        formSize = size;
    }

    /** Width of the line drawn for this set in the legend. */
    public void setFormLineWidth(float width) {
        formLineWidth = width;
    }

    public void setFillDrawable(Drawable drawable) {
        fillDrawable = drawable;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setValueFormatter(IValueFormatter formatter) {
        valueFormatter = formatter;
    }
}
