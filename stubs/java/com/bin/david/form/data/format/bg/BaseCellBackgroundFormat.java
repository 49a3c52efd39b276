// Stand-in for SmartTable (com.bin.david.form.data.format.bg.BaseCellBackgroundFormat): background and
// text colour of each content cell, chosen by the subclass from the cell.
package com.bin.david.form.data.format.bg;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public abstract class BaseCellBackgroundFormat<T> implements ICellBackgroundFormat<T> {

    /** Fills the cell with its background colour, unless that is 0. */
    @Override
    public void drawBackground(Canvas canvas, Rect rect, T t, Paint paint) {
        int color = getBackGroundColor(t);
        if (color != 0) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(color);
            canvas.drawRect(rect, paint);
        }
    }

    /** Background colour of the cell; 0 leaves it unfilled. */
    public abstract int getBackGroundColor(T t);

    /** Text colour of the cell; 0 keeps the content style's colour. */
    @Override
    public int getTextColor(T t) {
        return 0;
    }
}
