package util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns label images into what the label printer driver sends: decoded bitmaps, scaled bitmaps and
 * rows of dots.
 */
public final class BitmapDecoder {
    private BitmapDecoder() {
    }

    /** The Base64 image the server generated for a label, or null when it is not an image. */
    public static Bitmap decode(String base64) {
        try {
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** The bitmap scaled to the given size in dots (a size below 1 keeps the bitmap's own). */
    public static Bitmap scale(Bitmap bitmap, int width, int height) {
        int w = width > 0 ? width : bitmap.getWidth();
        int h = height > 0 ? height : bitmap.getHeight();
        if (w == bitmap.getWidth() && h == bitmap.getHeight()) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, w, h, true);
    }

    /**
     * One row of the page, pageWidth dots wide; a dot is black when its grey level is below half.
     * Returns five lists: the black dots' positions as two bytes each (high byte first), the row's
     * dots (1 black, 0 white), the white dots left of the first black one, the white dots right of
     * the last black one, and the dots from the first black one to the last. A row outside the
     * bitmap is white.
     */
    public static List decodeRow(Bitmap bitmap, int pageWidth, int rowIndex) {
        List<Byte> positions = new ArrayList<>();
        List<Integer> dots = new ArrayList<>(pageWidth);
        int first = -1;
        int last = -1;
        boolean inside = rowIndex >= 0 && rowIndex < bitmap.getHeight();
        for (int x = 0; x < pageWidth; x++) {
            int black = 0;
            if (inside && x < bitmap.getWidth()) {
                int pixel = bitmap.getPixel(x, rowIndex);
                int alpha = (pixel >>> 24) & 0xFF;
                int gray = (((pixel >> 16) & 0xFF) + ((pixel >> 8) & 0xFF) + (pixel & 0xFF)) / 3;
                black = alpha > 0x7F && gray < 0x80 ? 1 : 0;
            }
            dots.add(black);
            if (black == 1) {
                positions.add((byte) (x >> 8));
                positions.add((byte) x);
                if (first < 0) {
                    first = x;
                }
                last = x;
            }
        }
        List<Integer> left = new ArrayList<>();
        List<Integer> right = new ArrayList<>();
        List<Integer> printable = new ArrayList<>();
        for (int x = 0; x < pageWidth; x++) {
            if (first < 0 || x < first) {
                left.add(x);
            } else if (x > last) {
                right.add(x);
            } else {
                printable.add(x);
            }
        }
        List rows = new ArrayList();
        rows.add(positions);
        rows.add(dots);
        rows.add(left);
        rows.add(right);
        rows.add(printable);
        return rows;
    }
}
