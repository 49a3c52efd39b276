/*
 * Shows one toast at a time, centered, using the context from OperatorConfig for the convenience
 * methods. A toast is skipped when the context is null, the text is empty, or KpActivityManager
 * reports the app in background. On API 25 only, reflection fields resolved once in the static
 * block let hookToastHandler replace each toast's internal handler with a SafeHandler. That
 * handler logs exceptions thrown during message dispatch instead of letting them propagate.
 */
package com.cytatix.operator.utils;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import app.core.OperatorConfig;
import logging.Logger;

import java.lang.reflect.Field;

public class ToastUtils {

    private static Toast currentToast;

    private static Field tnField;
    private static Field handlerField;

    static {
        // Lookup runs only on API 25; if it fails the fields stay null, and hookToastHandler then
        // fails inside its own catch and only logs.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            try {
                tnField = Toast.class.getDeclaredField("mTN");
                tnField.setAccessible(true);
                handlerField = tnField.getType().getDeclaredField("mHandler");
                handlerField.setAccessible(true);
            } catch (Exception e) {
                Logger.logThrowable(e);
            }
        }
    }

    private static void hookToastHandler(Toast toast) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            try {
                Object tn = tnField.get(toast);
                Handler handler = (Handler) handlerField.get(tn);
                // Swaps in a SafeHandler wrapping the original handler, so messages still reach
                // the original handleMessage but dispatch exceptions get caught.
                handlerField.set(tn, new SafeHandler(handler));
            } catch (Exception e) {
                Logger.logThrowable(e);
            }
        }
    }

    public static void showShortRes(int res) {
        ToastUtils.showToast(OperatorConfig.getInstance().getContext(),
                OperatorConfig.getInstance().getContext().getString(res), Toast.LENGTH_SHORT);
    }

    /**
     * getString(res, objects) formats the resource string with the varargs as format arguments.
     */
    public static void showShortFormat(int res, Object... objects) {
        ToastUtils.showToast(OperatorConfig.getInstance().getContext(),
                OperatorConfig.getInstance().getContext().getString(res, objects), Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, String toastString, int length) {
        if (context == null || TextUtils.isEmpty(toastString)) {
            return;
        }
        if (!KpActivityManager.getInstance().isAppForeground()) {
            return;
        }
        // Cancels the toast still showing, so the new text replaces it instead of queuing behind
        // it.
        if (currentToast != null) {
            currentToast.cancel();
            currentToast = Toast.makeText(context, toastString, length);
        } else {
            currentToast = Toast.makeText(context, toastString, length);
        }
        hookToastHandler(currentToast);
        currentToast.setGravity(Gravity.CENTER, 0, 0);
        currentToast.show();
    }

    public static void showShort(String toastString) {
        ToastUtils.showToast(OperatorConfig.getInstance().getContext(),
                toastString, Toast.LENGTH_SHORT);
    }

    public static void showLongRes(int res) {
        ToastUtils.showToast(OperatorConfig.getInstance().getContext(),
                OperatorConfig.getInstance().getContext().getString(res), Toast.LENGTH_LONG);
    }

    public static void showLong(String toastString) {
        ToastUtils.showToast(OperatorConfig.getInstance().getContext(),
                toastString, Toast.LENGTH_LONG);
    }

    public static class SafeHandler extends Handler {

        private Handler target;

        SafeHandler(Handler target) {
            this.target = target;
        }

        @Override
        public void dispatchMessage(Message msg) {
            try {
                // Handler.dispatchMessage can end in handleMessage, which forwards to target; any
                // Exception raised on that path is logged here.
                super.dispatchMessage(msg);
            } catch (Exception e) {
                Logger.logThrowable(e);
            }
        }

        @Override
        public void handleMessage(Message msg) {
            // 需要委托给原Handler执行
            target.handleMessage(msg);
        }
    }
}
