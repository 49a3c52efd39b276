// Stand-in for Baidu Mobile Statistics (com.baidu.mobstat, not served): an analytics service that
// is not reached from here. Page and event reports go to the Android log once the user has
// authorized collection; nothing leaves the device.
package com.baidu.mobstat;

import android.content.Context;
import android.util.Log;

public class StatService {
    private static final String TAG = "StatService";
    private static volatile boolean authorized;

    public static void setAuthorizedState(Context context, boolean isAuthorized) {
        authorized = isAuthorized;
    }

    public static void start(Context context) {
        report("start");
    }

    public static void onPageStart(Context context, String pageName) {
        report("page start " + pageName);
    }

    public static void onPageEnd(Context context, String pageName) {
        report("page end " + pageName);
    }

    public static void onEvent(Context context, String eventId) {
        report("event " + eventId);
    }

    private static void report(String what) {
        if (authorized) {
            Log.d(TAG, what);
        }
    }
}
