/*
 * Decides whether the app may show overlay windows and, if it may not, walks the user through
 * enabling the permission. checkAndRequestPermission first runs a permission check chosen by
 * Android version and detected ROM. If that check passes, it proves the permission by adding and
 * removing a throwaway view. Otherwise it shows a confirm dialog whose answer opens either a
 * ROM-specific or the system overlay settings page. Results reach the caller through
 * PermissionCallback, which reports the button the user pressed rather than a re-checked grant.
 * The single shared dialog field means each new dialog replaces the previous one.
 */
package app.floatwindow;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import app.floatwindow.rom.HuaweiPermission;
import app.floatwindow.rom.MeizuPermission;
import app.floatwindow.rom.MiuiPermission;
import app.floatwindow.rom.OppoPermission;
import app.floatwindow.rom.Qihoo360Permission;
import app.floatwindow.rom.RomDetector;

import app.res.StringIds;

public class FloatWindowManager {
    /**
     * Volatile so the double-checked locking in getInstance sees a fully constructed instance.
     */
    private static volatile FloatWindowManager instance = null;

    /**
     * windowManager and layoutParams are created on the first canAddWindowView call and reused
     * afterwards, so the package name stored in layoutParams comes from that first context.
     */
    private WindowManager windowManager = null;
    private WindowManager.LayoutParams layoutParams = null;
    /**
     * The dialog shown most recently; each new confirm or settings dialog dismisses it if needed
     * and takes its place.
     */
    private Dialog dialog;

    /**
     * Invoked from dialog button handlers after the user taps; true means the user chose to go and
     * enable the permission, not that the permission is now granted.
     */
    public interface PermissionCallback {
        void onResult(boolean result);
    }

    /************************************API**************************************/


    /**
     * 检查悬浮窗权限，没有权限时按ROM引导用户开启
     */
    public boolean checkAndRequestPermission(final Context context, final PermissionCallback callback) {
        //有悬浮窗权限时再验证能否实际添加窗口
        if (hasRomPermission(context)) {
            // True only when the probe view could be added, and in that case the callback is not
            // called; false means a settings dialog is up and the callback will follow from its
            // buttons.
            return canAddWindowView(context, callback);
        } else {
            requestByRom(context, callback);
            // Always false on this branch; the outcome arrives later through callback.
            return false;
        }
    }

    public static FloatWindowManager getInstance() {
        if (instance == null) {
            synchronized (FloatWindowManager.class) {
                if (instance == null) {
                    instance = new FloatWindowManager();
                }
            }
        }
        return instance;
    }




    /**************************华为rom********************************/
    private boolean checkHuaweiPermission(Context context) {
        return HuaweiPermission.checkPermission(context);
    }

    private void requestHuaweiPermission(final Context context, final PermissionCallback callback) {
        // The dialog answer goes to handleHuaweiResult, which opens the Huawei permission page
        // only on confirm.
        showAuthDialog(context, granted -> handleHuaweiResult(context, callback, granted));
    }

    private static void handleHuaweiResult(Context context, PermissionCallback callback, boolean granted) {
        if (granted) {
            HuaweiPermission.applyPermission(context);
        } else {
            Log.e("FloatWindowManager", "ROM:huawei, user manually refuse OVERLAY_PERMISSION");
        }
        // The callback receives the user's choice whether or not the settings page actually
        // opened.
        callback.onResult(granted);
    }

    /************************************ROM权限适配**************************************/
    private void requestByRom(final Context context, final PermissionCallback callback) {
        // Settings.canDrawOverlays and the system overlay settings screen arrive with API 23 (M),
        // so older releases use the first matching ROM flow; if no ROM matches, no dialog is shown
        // and callback is never called.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (RomDetector.isOppoRom()) {
                requestOppoPermission(context, callback);
            } else if (RomDetector.isMeizuRom()) {
                requestMeizuPermission(context, callback);
            } else if (RomDetector.isHuaweiRom()) {
                requestHuaweiPermission(context, callback);
            } else if (RomDetector.is360Rom()) {
                request360Permission(context, callback);
            } else if (RomDetector.isMiuiRom()) {
                requestMiuiPermission(context, callback);
            }
        } else {
            // From M on, requestOverlayPermission serves every ROM, though it still sends Meizu to
            // its own flow.
            requestOverlayPermission(context, callback);
        }
    }

    private boolean hasRomPermission(Context context) {
        // The ROM order matches requestByRom, so the flow that checks is the one that requests. On
        // a pre-M device that matches none of these ROMs, control falls through to
        // checkCanDrawOverlays, which keeps its default true, so such a device goes straight to
        // the canAddWindowView probe.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (RomDetector.isOppoRom()) {
                return checkOppoPermission(context);
            } else if (RomDetector.isMeizuRom()) {
                return checkMeizuPermission(context);
            } else if (RomDetector.isHuaweiRom()) {
                return checkHuaweiPermission(context);
            } else if (RomDetector.is360Rom()) {
                return check360Permission(context);
            } else if (RomDetector.isMiuiRom()) {
                return checkMiuiPermission(context);
            }
        }
        return checkCanDrawOverlays(context);
    }

    public static void openOverlaySettings(Context context) throws IllegalAccessException,
        NoSuchFieldException{
        // The action constant is read reflectively as a static field, hence get(null); if the
        // field is absent, NoSuchFieldException reaches the caller.
        Field field = Settings.class.getDeclaredField("ACTION_MANAGE_OVERLAY_PERMISSION");
        Intent intent = new Intent(field.get(null).toString());
        // NEW_TASK lets a non-Activity context, such as the application context, start the
        // settings screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The package URI targets this app's own entry in the overlay settings rather than the
        // whole list.
        Uri uri = Uri.parse("package:" + context.getPackageName());
        intent.setData(uri);
        context.startActivity(intent);
    }

    /**************************Oppo**************************/
    private boolean checkOppoPermission(Context context) {
        return OppoPermission.checkPermission(context);
    }

    private void requestOppoPermission(final Context context, final PermissionCallback callback) {
        // Same pattern as the Huawei flow: the dialog answer is handed to handleOppoResult, which
        // opens the Oppo page only on confirm.
        showAuthDialog(context, granted -> handleOppoResult(context, callback, granted));
    }

    private static void handleOppoResult(Context context, PermissionCallback callback, boolean granted) {
        if (granted) {
            OppoPermission.applyPermission(context);
        } else {
            Log.e("FloatWindowManager", "ROM:miui, user manually refuse OVERLAY_PERMISSION");
        }
        callback.onResult(granted);
    }


    /**************************小米**************************/

    private boolean checkMiuiPermission(Context context) {
        return MiuiPermission.checkPermission(context);
    }

    private void requestMiuiPermission(final Context context, final PermissionCallback callback) {
        showAuthDialog(context, granted -> handleMiuiResult(context, callback, granted));
    }

    private static void handleMiuiResult(Context context, PermissionCallback callback, boolean granted) {
        if (granted) {
            MiuiPermission.applyPermission(context);
        } else {
            Log.e("FloatWindowManager", "ROM:miui, user manually refuse OVERLAY_PERMISSION");
        }
        callback.onResult(granted);
    }


    /**************************弹窗*******************************/
    private void showConfirmDialog(final Context context, final String message, final PermissionCallback callback) {
        // The previous dialog is dismissed only if it is showing and, when it belongs to an
        // Activity, only while that Activity is neither finishing nor destroyed; the field is
        // cleared in every case.
        if (dialog != null) {
            if (dialog.isShowing()) {
                // getBaseContext unwraps the dialog's context to reach the context it was built
                // with; the cast throws ClassCastException if that context is not a
                // ContextWrapper.
                Context context1 = ((ContextWrapper) dialog.getContext()).getBaseContext();
                if(context1 instanceof Activity){
                    Activity activity = (Activity) context1;
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        dialog.dismiss();
                    }
                }else {
                    dialog.dismiss();
                }
            }
            dialog = null;
        }
        // Not cancelable, so back presses and outside taps cannot close it, and the callback is
        // reached only through one of the two buttons.
        dialog = new AlertDialog.Builder(context).setCancelable(false).setTitle("").setMessage(message)
                .setPositiveButton("现在去开启", (dialog, which) -> onConfirmClicked(callback, dialog, which))
                .setNegativeButton("暂不开启", (dialog, which) -> onDismissClicked(callback, dialog, which))
                .create();
        dialog.show();
    }

    private void showAuthDialog(final Context context, final PermissionCallback callback) {
        // All ROM flows and the M-and-later flow share this message; confirming reports true and
        // the negative button reports false.
        showConfirmDialog(context, context.getString(StringIds.auth_for_float_window), callback);
    }

    /**
     * Reached when the permission check passed but adding the probe view still failed.
     */
    private void showSettingsDialog(final Context context, final PermissionCallback callback) {
        if (dialog != null) {
            if (dialog.isShowing()) {
                Context context1 = ((ContextWrapper) dialog.getContext()).getBaseContext();
                if(context1 instanceof Activity){
                    Activity activity = (Activity) context1;
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        dialog.dismiss();
                    }
                }else {
                    dialog.dismiss();
                }
            }
            dialog = null;
        }
        // Same replace-then-build sequence as showConfirmDialog, but confirming goes to
        // onOpenSettingsClicked instead of a ROM page.
        dialog = new AlertDialog.Builder(context).setCancelable(false).setTitle("").setMessage("需要前往系统设置-应用权限管理，打开悬浮窗权限, 否则相关功能无法使用")
                .setPositiveButton("现在去开启", (dialog, which) -> onOpenSettingsClicked(context, callback, dialog, which))
                .setNegativeButton("暂不开启", (dialog, which) -> onCancelSettingsClicked(callback, dialog, which))
                .create();
        dialog.show();
    }

    private static void onConfirmClicked(PermissionCallback callback, DialogInterface dialog, int which) {
        dialog.dismiss();
        callback.onResult(true);
    }

    private static void onOpenSettingsClicked(Context context, PermissionCallback callback, DialogInterface dialog, int which) {
        // Opens the top-level Settings screen, not an overlay page, and then reports true; the
        // user has to find the permission there.
        context.startActivity(new Intent(Settings.ACTION_SETTINGS));
        dialog.dismiss();
        callback.onResult(true);
    }

    private static void handle360Result(Context context, PermissionCallback callback, boolean granted) {
        if (granted) {
            Qihoo360Permission.applyPermission(context);
        } else {
            Log.e("FloatWindowManager", "ROM:360, user manually refuse OVERLAY_PERMISSION");
        }
        callback.onResult(granted);
    }

    private static void handleMeizuResult(Context context, PermissionCallback callback, boolean granted) {
        if (granted) {
            MeizuPermission.applyPermission(context);
        } else {
            Log.e("FloatWindowManager", "ROM:meizu, user manually refuse OVERLAY_PERMISSION");
        }
        callback.onResult(granted);
    }

    private static void onCancelSettingsClicked(PermissionCallback callback, DialogInterface dialog, int which) {
        dialog.dismiss();
        callback.onResult(false);
    }

    private void request360Permission(final Context context, final PermissionCallback callback) {
        showAuthDialog(context, granted -> handle360Result(context, callback, granted));
    }

    private boolean check360Permission(Context context) {
        return Qihoo360Permission.checkPermission(context);
    }

    private static void onDismissClicked(PermissionCallback callback, DialogInterface dialog, int which) {
        dialog.dismiss();
        callback.onResult(false);
    }


    /**************************魅族**************************/
    private void requestMeizuPermission(final Context context, final PermissionCallback callback) {
        showAuthDialog(context, granted -> handleMeizuResult(context, callback, granted));
    }

    private boolean checkMeizuPermission(Context context) {
        return MeizuPermission.checkPermission(context);
    }

    /**
     * 用于6.0及以后的系统申请悬浮窗权限，魅族ROM单独处理
     */
    private void requestOverlayPermission(final Context context, final PermissionCallback callback) {
        // Meizu takes its own flow even on M and later, matching the Meizu branch in
        // checkCanDrawOverlays.
        if (RomDetector.isMeizuRom()) {
            requestMeizuPermission(context, callback);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            showAuthDialog(context, new PermissionCallback() {
                @Override
                public void onResult(boolean result) {
                    if (result) {
                        try {
                            // If the settings action cannot be found or launched, the failure is
                            // only logged and the callback still receives true.
                            openOverlaySettings(context);
                        } catch (Exception e) {
                            Log.e("FloatWindowManager", Log.getStackTraceString(e));
                        }
                    } else {
                        Log.d("FloatWindowManager", "user manually refuse OVERLAY_PERMISSION");
                    }
                    callback.onResult(result);
                }
            });
        }
    }

    /**
     * 6.0及以后的悬浮窗权限判断
     */
    private boolean checkCanDrawOverlays(Context context) {
        if (RomDetector.isMeizuRom()) {
            return checkMeizuPermission(context);
        }
        // Starts as true, so below M, or when the reflective call throws, the method reports the
        // permission as present and canAddWindowView becomes the real test.
        Boolean result = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                Class clazz = Settings.class;
                // Looks up Settings.canDrawOverlays and invokes it as a static method with a null
                // receiver.
                Method canDrawOverlays = clazz.getDeclaredMethod("canDrawOverlays", Context.class);
                result = (Boolean) canDrawOverlays.invoke(null, context);
            } catch (Exception e) {
                Log.e("FloatWindowManager", Log.getStackTraceString(e));
            }
        }
        return result;
    }


    /**
     * 判断WindowManager是否有权限新增一个View
     */
    private boolean canAddWindowView(Context context, final PermissionCallback callback) {
        if (windowManager == null) {
            windowManager = (WindowManager) context.getApplicationContext().getSystemService(
                Context.WINDOW_SERVICE);
        }
        if (layoutParams == null) {
            layoutParams = new WindowManager.LayoutParams();
            layoutParams.packageName = context.getPackageName();
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
            // From O on, app overlays must use TYPE_APPLICATION_OVERLAY; earlier releases use
            // TYPE_SYSTEM_ERROR.
            layoutParams.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
            layoutParams.format = PixelFormat.RGBA_8888;
            layoutParams.gravity = Gravity.START | Gravity.TOP;
            layoutParams.x = 0;
            layoutParams.y = 0;
        }
        TextView textView = new TextView(context);
        try {
            // Adding and then immediately removing the probe view tests the permission without
            // leaving anything on screen; any exception from either call counts as no permission.
            windowManager.addView(textView, layoutParams);
            windowManager.removeViewImmediate(textView);
        } catch (Exception e) {
            // The caller's callback moves to the settings dialog, so it fires only after the user
            // taps a button there.
            showSettingsDialog(context, callback);
            return false;
        }
        return true;
    }
}
