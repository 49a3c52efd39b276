// Stand-in for SmartTable (com.bin.david.form.data.style.LineStyle), which no registry serves: width in
// pixels and colour of a table's grid lines.
package com.bin.david.form.data.style;

import android.graphics.Paint;

public class LineStyle {
    private final float width;
    private final int color;

    public LineStyle(float width, int color) {
        this.width = width;
        this.color = color;
    }

    /** Sets the paint up to draw lines in this style. */
    public void fillPaint(Paint paint) {
        paint.setColor(color);
        paint.setStrokeWidth(width);
        paint.setStyle(Paint.Style.STROKE);
    }
}
