// Stand-in for AndroidAutoSize (me.jessyan.autosize.AutoSize), which no registry serves: scales the
// density of an activity and of its application so that the design width in dp fills the screen width,
// for every activity of a process once initCompatMultiProcess has run there.
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;

import me.jessyan.autosize.utils.ScreenUtils;

public class AutoSize {

    private static Application initialized;

    /**
     * Starts adapting in this process (any process, not only the main one): from now on each activity is
     * adapted as it is created, before it lays out its views.
     */
    public static synchronized void initCompatMultiProcess(Context context) {
        Application application = (Application) context.getApplicationContext();
        if (application == null || application == initialized) {
            return;
        }
        initialized = application;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                autoConvertDensityOfGlobal(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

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
