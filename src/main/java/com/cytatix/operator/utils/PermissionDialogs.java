/*
 * Requests the storage permissions from PermissionConfig through PermissionX and routes the
 * outcome. When every permission is granted, onGranted runs. Otherwise a dialog that back or an
 * outside touch cannot dismiss offers the app's system settings page or cancel.
 */
package com.cytatix.operator.utils;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.paifa.operator.R;

import java.util.List;

import com.permissionx.guolindev.PermissionX;

/**
 * 可复用的权限请求工具类：
 * - 自动申请权限；
 * - 失败时弹出“前往设置 / 取消”。
 */
public class PermissionDialogs {

    // 自动发起权限申请并处理结果
    public static void requestPermissions(FragmentActivity activity) {
        // PermissionX runs the request and calls back with whether all were granted, plus the
        // granted and permanently denied lists; only the flag decides the path taken.
        PermissionX.init(activity)
             .permissions(PermissionConfig.storagePermissions())
             .request((allGranted, granted, deniedForever) -> {
                 onPermissionResult(activity, allGranted, granted, deniedForever);
             });
    }

    // 回调结果处理
    private static void onPermissionResult(FragmentActivity activity, boolean allGranted, List<String> grantedPermissions, List<String> deniedAlwaysPermissions) {
        if (!allGranted) {
            new AlertDialog.Builder(activity)
                .setTitle(R.string.warning)
                .setMessage(R.string.no_permission_hint)
                .setCancelable(false)
                .setPositiveButton(R.string.confirm, (dialog, which) -> openAppSettings(activity, dialog, which))
                .setNegativeButton(R.string.cancel, (dialog, which) -> onCancel(dialog, which))
                .show();
        } else {
            // 全部授予，继续操作
            onGranted(activity);
        }
    }

    // 全部权限授予后的逻辑
    private static void onGranted(FragmentActivity activity) {
        // 在此添加权限授予后的业务逻辑
    }

    // 跳转到系统设置页
    private static void openAppSettings(FragmentActivity activity, DialogInterface dialog, int which) {
        // Builds a package: URI for this app so that the settings intent opens this app's own
        // details page.
        Uri packageUri = Uri.fromParts("package", activity.getPackageName(), null);
        Intent intent = new Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            packageUri
        );
        // The result returns to the calling activity's onActivityResult under request code 1001,
        // which the activity must match to handle the return.
        activity.startActivityForResult(intent, 1001);
    }

    // 取消操作
    private static void onCancel(DialogInterface dialog, int which) {
        // 可在此添加取消后逻辑
    }


}
