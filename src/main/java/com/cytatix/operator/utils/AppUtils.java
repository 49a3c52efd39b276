/*
 * Static helpers for process, package and device tasks: finding this process's name by its pid,
 * bounded random ints, checking installed packages, relaunching the app from its launcher entry,
 * and a short vibration. restartApp takes its Context from OperatorConfig, so that singleton must
 * already hold a context when it is called.
 */
package com.cytatix.operator.utils;

import app.core.OperatorConfig;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Vibrator;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class AppUtils {
    /**
     * Get current process name
     */
    public static String getCurrentProcessName(Context context) {
        // Matches this process's pid against the running-process list; the result is null when the
        // list is null or no entry has that pid.
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = mActivityManager.getRunningAppProcesses();
        if (processes == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : processes) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }

    /**
     * Generate a random number between @param start(include start) and @param end(exclude end)
     * */
    public static int randomInt(int start, int end) {
        // The range includes start and excludes end: randomInt(5, 8) adds 5 to nextInt(3), which
        // is 0..2, so the result is 5..7. When end <= start the result is 0, not start.
        if (end > start) {
            return new Random().nextInt(end - start) + start;
        }
        return 0;
    }

    /**
     * Is this package installed locally
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        // Compares exact, case-sensitive names against every installed package.
        List<PackageInfo> packageList = context.getPackageManager().getInstalledPackages(0);
        List<String> packageNames = new ArrayList<>();
        for (int i = 0; i < packageList.size(); i++) {
            PackageInfo packageInfo = packageList.get(i);
            packageNames.add(packageInfo.packageName);
        }
        return packageNames.contains(packageName);
    }

    /**
     * Restarts the application
     */
    public static void restartApp() {
        Context context = OperatorConfig.getInstance().getContext();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The relaunch intent is sent first, and then System.exit(0) ends the current process so
        // the app starts over.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        OperatorConfig.getInstance().getContext().startActivity(intent);
        System.exit(0);
    }

    public static void vibrate(Activity activity) {
        if (activity == null) {
            return;
        }
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(150);
        }
    }

}
