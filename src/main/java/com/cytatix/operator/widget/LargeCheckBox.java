/*
 * A checkbox that passes a touch to its normal handling only when the touch lies inside its bounds
 * grown by 20 pixels on each side. Other touches are reported as not handled.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;

public class LargeCheckBox extends androidx.appcompat.widget.AppCompatCheckBox {

  private Rect touchBounds;

  public LargeCheckBox(Context context) {
    super(context);
  }

  @Override protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
  }

  @Override public boolean onTouchEvent(MotionEvent event) {
    int x = (int) event.getX();
    int y = (int) event.getY();
    if (touchBounds == null) {
      touchBounds = new Rect();
    }

    // The rectangle is recomputed on every event so it follows size changes. The one Rect object
    // is reused for each touch.
    touchBounds.set(-20, -20, getWidth() + 20, getHeight() + 20);

    if (touchBounds.contains(x, y)) {
      return super.onTouchEvent(event);
    }
    return false;
  }
}
