// Stand-in for SmartTable (com.bin.david.form.data.format.bg.ICellBackgroundFormat): draws the background
// of one cell and picks its text colour, from the cell.
package com.bin.david.form.data.format.bg;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public interface ICellBackgroundFormat<T> {
    void drawBackground(Canvas canvas, Rect rect, T t, Paint paint);

    /** Text colour of the cell; 0 keeps the style's colour. */
    int getTextColor(T t);
}
