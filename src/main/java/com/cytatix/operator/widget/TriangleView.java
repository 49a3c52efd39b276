/*
 * Draws a filled, anti-aliased triangle that fills the view's bounds and points up, down, left or
 * right according to an integer mode. The mode and fill color come from XML attributes or are set
 * in code. The path is rebuilt on every draw from the current width and height, so the triangle
 * follows resizing.
 */
package com.cytatix.operator.widget;


import com.paifa.operator.R;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

public class TriangleView extends View {
    private Paint paint;
    private int mode;
    private Path path;

    public TriangleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
        
    }

    private void init(Context context, AttributeSet attrs) {

        // Index 0 is read as the fill color (default black) and index 1 as mode (default 0). These
        // indices must follow the attribute order in R.styleable.TriangleView.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TriangleView);
        int color = typedArray.getColor(0, Color.BLACK);
        mode = typedArray.getInt(1,0);
        typedArray.recycle();

        paint = new Paint();
        path = new Path();

        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setAntiAlias(true);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 重置原来的path
        path.reset();
        // 3条线
        switch (mode) {
            // 尖角朝上
            case 0:
                // Each mode puts the apex at the middle of one edge and the base along the
                // opposite edge; for a 100 by 40 view, mode 0 gives (0,40), (50,0), (100,40). Any
                // mode outside 0 to 3 leaves the reset path empty, so nothing is drawn.
                path.moveTo(0, getHeight());
                path.lineTo(getWidth() / 2f, 0);
                path.lineTo(getWidth(), getHeight());
                break;

            // 尖角朝下
            case 1:
                path.moveTo(0, 0);
                path.lineTo(getWidth() / 2f, getHeight());
                path.lineTo(getWidth(), 0);
                break;

            // 尖角朝左
            case 2:
                path.moveTo(getWidth(), 0);
                path.lineTo(0, getHeight() / 2f);
                path.lineTo(getWidth(), getHeight());
                break;
            // 尖角朝右
            case 3:
                path.moveTo(0, 0);
                path.lineTo(getWidth(), getHeight() / 2f);
                // 左下角
                path.lineTo(0, getHeight());
                break;
        }
        // 闭合path
        path.close();
        canvas.drawPath(path,paint);
    }

    public void setColor(@ColorInt int color) {
        // The new color is used on the next onDraw; this setter does not request a redraw itself.
        paint.setColor(color);
    }

    public void setMode(int mode) {
        // The mode is read only in onDraw, so a new direction appears on the next redraw.
        this.mode = mode;
    }
}
