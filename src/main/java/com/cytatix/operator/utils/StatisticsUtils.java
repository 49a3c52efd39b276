/*
 * Thin wrappers over Baidu StatService for consent setup, page timing and event counting. init
 * records consent as not granted. initDebug grants consent and starts the service with the
 * application from KpApp, which onEvent also uses as its context.
 */
package com.cytatix.operator.utils;

import android.content.Context;

import com.baidu.mobstat.StatService;
import com.cytatix.operator.base.KpApp;

import logging.Logger;

public class StatisticsUtils {

    public static void init(Context context) {
        try {
            // Unlike initDebug, no start call follows.
            StatService.setAuthorizedState(context, false);
        } catch (Exception e) {
            Logger.logThrowable(e);
        }
    }

    public static void initDebug(Context context) {
        try {
            StatService.setAuthorizedState(context, true);
            StatService.start(KpApp.getApp());
        } catch (Exception e) {
            Logger.logThrowable(e);
        }
    }

    public static void onPageStart(Context context, String pageName) {
        StatService.onPageStart(context, pageName);
    }

    public static void onPageEnd(Context context, String pageName) {
        StatService.onPageEnd(context, pageName);
    }

    public static void onEvent(String id) {
        StatService.onEvent(KpApp.getApp(), id);
    }

    public static void onEventPlaceholder(String id) {
    }
}
