package app.imagepicker.util;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Sizes for the picker's image grid.
 */
public final class ImagePickerUtils {
    private ImagePickerUtils() {
    }

    /**
     * Width of one grid cell: the screen width split into one column per inch (at least 3), less
     * the 2dp gaps between columns.
     */
    public static int getImageItemWidth(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        int columns = Math.max(3, metrics.widthPixels / metrics.densityDpi);
        int gap = (int) (2 * metrics.density);
        return (metrics.widthPixels - gap * (columns - 1)) / columns;
    }
}
