/*
 * Static helpers for placing text in a Rect on an Android Canvas. Line height comes from the
 * paint's font metrics and x from its alignment, and the baseline is shifted so that a line is
 * centred on a given y. drawTextLines and drawTextCentered combine these helpers, while the rest
 * measure text blocks or test points and ranges against a Rect.
 */
package text.canvas;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;

import com.bin.david.form.data.style.FontStyle;

public class TextPaintUtils {
   public static void drawTextLines(Canvas canvas, Paint paint, Rect rect, String[] lines) {
      for(int i = 0; i < lines.length; ++i) {
         // Lines are stacked around the vertical centre of the rect, last line at the bottom.
         int centerY = (int)((rect.bottom + rect.top) / 2 + (lines.length / 2.0F - i - 0.5D) * getLineHeight(paint));
         canvas.drawText(lines[lines.length - i - 1], getTextX(rect.left, rect.right, paint), getTextBaseline(centerY, paint), paint);
      }

   }

   public static void drawTextCentered(Canvas canvas, Paint paint, Rect rect, String text) {
      canvas.drawText(text, getTextX(rect.left, rect.right, paint), getTextBaseline(rect.centerY(), paint), paint);
   }

   public static int getTextBlockHeight(Paint paint, String[] lines) {
      return getLineHeight(paint) * lines.length;
   }

   public static int getMaxTextWidth(Paint paint, String[] lines) {
      int maxWidth = 0;

      for(String line : lines) {
         int width = (int)paint.measureText(line);
         if (maxWidth < width) {
            maxWidth = width;
         }
      }

      return maxWidth;
   }

   public static float getTextX(int left, int right, Paint paint) {
      Paint.Align align = paint.getTextAlign();
      // The centre position uses integer division, so left 0 and right 5 give 2.
      return align == Paint.Align.RIGHT ? (float)right : (align == Paint.Align.LEFT ? (float)left : (float)((right + left) / 2));
   }

   // Baseline that centres the text vertically on the given y.
   public static float getTextBaseline(int centerY, Paint paint) {
      // Ascent is negative and descent positive, so with ascent -15 and descent 5 the baseline
      // sits 5 below the centre.
      return centerY - (paint.descent() + paint.ascent()) / 2.0F;
   }

   public static int getLineHeight(Paint paint) {
      Paint.FontMetrics fontMetrics = paint.getFontMetrics();
      return (int)(fontMetrics.descent - fontMetrics.ascent);
   }

   public static int getLineHeightWith(FontStyle style, Paint paint) {
      // The height is measured from the paint after style.fillPaint has been called on it.
      style.fillPaint(paint);
      Paint.FontMetrics fontMetrics = paint.getFontMetrics();
      return (int)(fontMetrics.descent - fontMetrics.ascent);
   }

   public static boolean containsPoint(Rect rect, PointF point) {
      return rect.contains((int)point.x, (int)point.y);
   }

   public static boolean overlapsHorizontally(Rect rect, int left, int right) {
      return rect.right >= left && rect.left <= right;
   }

   public static boolean overlapsRect(Rect rect, int left, int top, int right, int bottom) {
      // Touching edges count on the rect's bottom and right but not on its top and left: a rect
      // whose top equals bottom does not overlap.
      return rect.bottom >= top && rect.right >= left && rect.top < bottom && rect.left < right;
   }

   public static boolean overlapsVertically(Rect rect, int top, int bottom) {
      return rect.bottom >= top && rect.top <= bottom;
   }
}
