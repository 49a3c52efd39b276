// Stand-in for AndroidAutoSize (me.jessyan.autosize.AutoSize), which no registry serves: scales the
// density of an activity and of its application so that the design width in dp fills the screen width.
package me.jessyan.autosize;

import android.app.Activity;
import android.util.DisplayMetrics;

import me.jessyan.autosize.utils.ScreenUtils;

public class AutoSize {

    public static void autoConvertDensityOfGlobal(Activity activity) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        onAdaptListener listener = config.getOnAdaptListener();
        if (listener != null) {
            listener.onAdaptBefore(activity, activity);
        }
        int screenWidth = config.getScreenWidth() > 0 ? config.getScreenWidth() : ScreenUtils.getScreenSize(activity)[0];
        DisplayMetrics system = activity.getResources().getDisplayMetrics();
        float fontScale = system.scaledDensity / system.density;
        float density = (float) screenWidth / config.getDesignWidthInDp();
        apply(system, density, fontScale);
        apply(activity.getApplication().getResources().getDisplayMetrics(), density, fontScale);
        if (listener != null) {
            listener.onAdaptAfter(activity, activity);
        }
    }

    private static void apply(DisplayMetrics metrics, float density, float fontScale) {
        metrics.density = density;
        metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
        metrics.scaledDensity = density * fontScale;
    }
}
