/*
 * Requests runtime permissions through PermissionX and reports the outcome to a subclass through
 * two abstract callbacks. When every permission is granted, onPermissionGranted runs at once.
 * Otherwise a non-cancelable dialog shows the caller's message: cancel calls onPermissionDenied,
 * while confirm opens a system settings screen for result and calls neither callback.
 * requestPermissions leads to the unknown-app-sources screen with request code 1002,
 * requestPermissionsWithSettings to the app details screen with request code 1001, so any
 * follow-up arrives through the activity's result with those codes.
 */
package com.cytatix.operator.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.List;

import app.res.StringIds;
import com.permissionx.guolindev.PermissionX;

public abstract class PermissionUtils {

    public abstract void onPermissionGranted();

    public abstract void onPermissionDenied();

    /**
     * Returns false at the first permission reported as denied and true when none is, including
     * for an empty array.
     */
    public static boolean hasPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            int ret = ContextCompat.checkSelfPermission(context, permission);
            if (ret == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    private static void openUnknownSourcesSettings(FragmentActivity activity, DialogInterface dialog, int which) {
        Uri packageURI = Uri.fromParts("package", activity.getPackageName(), null);
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        // 1002 is the request code the activity sees when this settings screen returns.
        activity.startActivityForResult(intent, 1002);
    }

    private void onUnknownSourcesCancel(DialogInterface dialog, int which) {
        PermissionUtils.this.onPermissionDenied();
    }

    /**
     * Here requestCode carries the caller's messageId and is shown as the dialog's message string
     * resource; all is true only when every requested permission was granted.
     */
    private void showUnknownSourcesDialog(FragmentActivity activity, int requestCode, boolean all,
                                          List<String> deniedPermissions, List<String> notAskPermissions) {
        if (!all) {
            new AlertDialog.Builder(activity)
                .setTitle(StringIds.warning)
                .setMessage(requestCode)
                .setCancelable(false)
                .setPositiveButton(StringIds.confirm, (dialog, which) -> openUnknownSourcesSettings(activity, dialog, which))
                .setNegativeButton(StringIds.cancel, (dialog, which) -> onUnknownSourcesCancel(dialog, which))
                .show();
        } else {
            onPermissionGranted();
        }
    }


    private static void openAppDetailsSettings(FragmentActivity activity, DialogInterface dialog, int which) {
        Uri packageURI = Uri.fromParts("package", activity.getPackageName(), null);
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
        // 1001 is the request code the activity sees when the app details screen returns.
        activity.startActivityForResult(intent, 1001);
    }

    private void onAppSettingsCancel(DialogInterface dialog, int which) {
        PermissionUtils.this.onPermissionDenied();
    }

    private void showAppSettingsDialog(FragmentActivity activity, int requestCode, boolean all,
                                       List<String> deniedPermissions, List<String> notAskPermissions) {
        if (!all) {
            new AlertDialog.Builder(activity)
                .setTitle(StringIds.warning)
                .setMessage(requestCode)
                .setCancelable(false)
                .setPositiveButton(StringIds.confirm, (dialog, which) -> openAppDetailsSettings(activity, dialog, which))
                .setNegativeButton(StringIds.cancel, (dialog, which) -> onAppSettingsCancel(dialog, which))
                .show();
        } else {
            onPermissionGranted();
        }
    }


    /**
     * The user must answer the dialog before either callback fires whenever any permission is
     * refused.
     */
    public void requestPermissions(FragmentActivity activity, int messageId, String... permissions) {
        PermissionX.init(activity).permissions(permissions).request((all, deniedPermissions, notAskPermissions) ->
            showUnknownSourcesDialog(activity, messageId, all, deniedPermissions, notAskPermissions));
    }

    /**
     * Same flow as requestPermissions, but confirming the dialog opens the app details screen,
     * where permissions can be changed by hand.
     */
    public void requestPermissionsWithSettings(FragmentActivity activity, int messageId, String... permissions) {
        PermissionX.init(activity).permissions(permissions).request((all, deniedPermissions, notAskPermissions) ->
            showAppSettingsDialog(activity, messageId, all, deniedPermissions, notAskPermissions));
    }
}
