package com.cytatix.operator.utils;

import android.content.Context;

import com.baidu.mobstat.f0_2;
import com.cytatix.operator.base.KpApp;

import logging.Logger;

public class StatisticsUtils {

    public static void init(Context context) {
        // Setup failures are only logged, so startup continues.
        try {
            f0_2.l(context, false);
        } catch (Exception e) {
            Logger.logThrowable(e);
        }
    }

    public static void initDebug(Context context) {
        try {
            // Same as init but with true, plus one extra call with the application instance.
            f0_2.l(context, true);
            f0_2.f(KpApp.getApp());
        } catch (Exception e) {
            Logger.logThrowable(e);
        }
    }

    public static void onPageStart(Context context, String pageName) {
        // Not wrapped in try, so exceptions here reach the caller.
        f0_2.j(context, pageName);
    }

    public static void onPageEnd(Context context, String pageName) {
        f0_2.k(context, pageName);
    }

    public static void onEvent(String id) {
        f0_2.n(KpApp.getApp(), id);
    }

    public static void onEventPlaceholder(String id) {
    }
}
