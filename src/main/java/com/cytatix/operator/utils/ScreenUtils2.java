/*
 * Reports screen, window and bar sizes in pixels and places popups below an anchor view. Several
 * values are cached in static fields: display width and height once a non-zero size is read, the
 * large-screen flag on first call, and the smart-bar flag at class load. getAvailableHeight starts
 * from getDisplayHeight and subtracts bar heights found through the support action bar, theme
 * attributes and reflection on internal dimension resources, with each failed lookup counting as
 * zero.
 */
package com.cytatix.operator.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import app.core.OperatorConfig;
import logging.Logger;

public class ScreenUtils2 {
    /**
     * Computed once when the class loads, from whether android.os.Build exposes a public
     * hasSmartBar method on this device.
     */
    private static boolean hasSmartBar = checkSmartBar();//是否有系统bar
    /**
     * Public and cached: stays 0 until a display size is read, and setting it back to 0 makes the
     * next getDisplayWidth call query again.
     */
    public static int displayWidth = 0;//显示宽度
    public static int displayHeight = 0;//显示高度
    /**
     * Null means not yet computed; the first isLargeScreen call fills it and later calls return
     * that value even if the configuration changes.
     */
    private static Boolean largeScreen = null;//是否是大屏

    /**
     * 最大可用区域 高度
     */
    public static int getAvailableHeight(AppCompatActivity activity) {
        //总高度
        int height = getDisplayHeight(activity);
        //高度 - 系统bar高度
        if (hasSmartBar) {
            // Reflection-based lookup that yields 0 when the internal dimension is missing, so
            // nothing is subtracted then.
            int actionBarHeight = getActionBarHeight(activity);
            height -= actionBarHeight;
        }
        //高度 - actionbar高度
        if (activity.getSupportActionBar() != null) {
            int supportActionBarHeight = activity.getSupportActionBar().getHeight();
            // A height of 0 means the bar has not been laid out yet, so the theme's actionBarSize
            // attribute is used instead.
            if (supportActionBarHeight == 0) {
                // 获取ActionBar高度
                TypedArray actionbarSizeTypedArray = activity.obtainStyledAttributes(
                        new int[]{android.R.attr.actionBarSize});
                supportActionBarHeight = (int) actionbarSizeTypedArray.getDimension(0, 0);
                // The framework requires a TypedArray to be recycled once read.
                actionbarSizeTypedArray.recycle();
            }
            height -= supportActionBarHeight;
        }
        //高度 - 状态栏高度
        height -= getInternalStatusBarHeight(activity);
        // e.g. display 2340, action bar 147 and status bar 63 without a smart bar give 2130.
        return height;
    }

    /**
     * 获取屏幕区域宽度
     */
    public static int getDisplayWidth(Context context) {
        // 判断当前宽度是否为0
        if (displayWidth == 0) {
            // With a null context, or no window service or display, the width stays 0 and is
            // returned as 0; the next call tries again.
            if (context != null) {
                WindowManager windowManager = (WindowManager) context
                        .getSystemService(Context.WINDOW_SERVICE);
                Display display = windowManager == null ? null : windowManager.getDefaultDisplay();
                if (display != null) {
                    Point displaysize = new Point();
                    display.getSize(displaysize);
                    displayWidth = displaysize.x;
                }
                Logger.infoWithArgs("ScreenUtil", "displayWidth %s", displayWidth);
            }
        }
        return displayWidth;
    }

    public static int getNavigationBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        // Identifier 0 means the platform has no such dimension, and 0 is returned instead of a
        // failed lookup.
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * 获取屏幕区域高度
     */
    public static int getDisplayHeight(Context context) {
        // 判断当前高度是否为0
        if (displayHeight == 0) {
            // Same caching as getDisplayWidth: a failed lookup leaves 0, so later calls retry.
            if (context != null) {
                WindowManager windowManager = (WindowManager) context
                        .getSystemService(Context.WINDOW_SERVICE);
                Display display = windowManager == null ? null : windowManager.getDefaultDisplay();
                if (display != null) {
                    Point displaysize = new Point();
                    display.getSize(displaysize);
                    displayHeight = displaysize.y;
                }
                Logger.infoWithArgs("ScreenUtil", "displayHeight %s", displayHeight);
            }
        }
        return displayHeight;
    }

    /**
     * 获取屏幕显示高度
     */
    public static int getRealHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Unlike getDisplayHeight, this is read fresh on every call and not cached.
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }


    /**
     * 获取屏幕显示宽度
     */
    public static int getRealWidth(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    private static int getActionBarHeight(AppCompatActivity activity) {
        int result = 0;
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            // 通过反射机制计算高度
            try {
                // Loads the platform's internal R.dimen class by name; the field holds a resource
                // id, which is then resolved to pixels for this activity.
                Class<?> c = Class.forName("com.android.internal.R$dimen");
                Object obj = c.newInstance();
                Field field = c.getField("mz_action_button_min_height");
                int x = Integer.parseInt(field.get(obj).toString());
                result = activity.getResources().getDimensionPixelSize(x);
            } catch (Exception e) {
                // Any reflection failure leaves result at 0.
                Logger.logThrowable(e);
                actionBar.getHeight();
            }
        }
        return result;
    }


    public static int getStatusBarHeight() {
        // Uses the application-wide resources from OperatorConfig rather than a caller's context.
        int resourceId = OperatorConfig.getInstance().getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = OperatorConfig.getInstance().getResources().getDimensionPixelSize(resourceId);
        return height;
    }

    private static int getInternalStatusBarHeight(AppCompatActivity activity) {
        int statusHeight = 0;
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object o = c.newInstance();
            Field field = c.getField("status_bar_height");
            // The field value is a resource id; failure at any step leaves statusHeight at 0.
            int x = Integer.parseInt(field.get(o).toString());
            statusHeight = activity.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusHeight;
    }

    /**
     * 屏幕高度
     */
    public static int getScreenHeight(Context context) {
        return context.getApplicationContext().getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        return context.getApplicationContext().getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 屏幕比
     */
    public static float getScreenRatio(Context context) {
        // e.g. 1080 wide by 2340 high gives about 0.46.
        return getScreenWidth(context) * 1.0f / getScreenHeight(context);
    }

    private static boolean checkSmartBar() {
        try {
            // getMethod throws when no such public method exists, which lands in the catch and
            // returns false.
            Method method = Class.forName("android.os.Build").getMethod("hasSmartBar");
            return method != null;
        } catch (Exception e) {
        }
        return false;
    }

    public static boolean isLargeScreen(Context context) {
        if (largeScreen == null) {
            int screenLayout = context.getResources().getConfiguration().screenLayout;
            // Keeps only the size bits, so both large and xlarge count as large screens.
            screenLayout &= Configuration.SCREENLAYOUT_SIZE_MASK;
            largeScreen = screenLayout >= Configuration.SCREENLAYOUT_SIZE_LARGE;
        }
        return largeScreen;
    }

    public static void showPopupWindow(Activity activity, View parent, PopupWindow popupWindow) {
        try {
            EditTextUtils.hideKeyboard(activity);
            final int sdkInt = Build.VERSION.SDK_INT;
            // Below Android N the popup drops down from the anchor with its own sizing.
            if (sdkInt < Build.VERSION_CODES.N) {
                popupWindow.showAsDropDown(parent);
            } else {
                int[] location = new int[2];
                parent.getLocationOnScreen(location);
                // The usable height starts from the decor view and loses the navigation bar
                // height; otherwise a notched screen loses a fixed 50 px.
                int height = activity.getWindow().getDecorView().getHeight();
                if (ImmersionBar.hasNavigationBar(activity) && !DeviceProperties.DeviceChecks.is90K()) {
                    height -= ImmersionBar.getNavigationBarHeight(activity);
                } else if (ImmersionBar.hasNotchScreen(activity)) {
                    height -= 50;
                }
                if (sdkInt >= Build.VERSION_CODES.N_MR1) {
                    // Fills the space below the anchor: decor 2000 minus navigation 100 is 1900,
                    // and an anchor at y 300 with height 100 gives a popup height of 1500 shown at
                    // y 400.
                    popupWindow.setHeight(height - location[1] - parent.getHeight());
                }
                popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, 0, location[1] + parent.getHeight());
            }
        } catch (Exception e) {
            // Any failure is only logged, so the popup may simply not appear.
            Logger.logThrowable(e);
        }
    }
}
