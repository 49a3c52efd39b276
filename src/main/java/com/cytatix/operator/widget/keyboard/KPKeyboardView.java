/*
 * A KeyboardView that first does the standard keyboard drawing and then, when a keyboard is set,
 * passes the keyboard's key list and the same canvas to drawKeys.
 */
package com.cytatix.operator.widget.keyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

import java.util.List;

public class KPKeyboardView extends KeyboardView {

  private Context context;

  public KPKeyboardView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
  }

  private void drawKeys(List<Keyboard.Key> keys, Canvas canvas) {
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
  }


  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // Skips the key pass until setKeyboard has given the view a keyboard.
    if (getKeyboard() == null) {
      return;
    }
    drawKeys(getKeyboard().getKeys(), canvas);
  }

}
