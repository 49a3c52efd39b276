/*
 * Downloads an APK when it is not already on disk and opens the system package installer for it.
 * Both downloadApk overloads share the static retryCount. Each call increments it and
 * checkAndInstall resets it, so after four calls in a row that never reach installation, a fifth
 * shows a failure toast and resets the count. An existing file goes straight to checkAndInstall.
 * Otherwise DownloadFileHelper fetches the file and its listener routes a saved path to
 * installApk. checkAndInstall may first ask for install permission, and startInstallIntent then
 * builds the view intent that hands the file to the installer.
 */
package com.cytatix.operator.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.cytatix.operator.widget.DownloadFileHelper;
import com.paifa.operator.R;

import java.io.File;

public class ApkInstaller {
    /**
     * Counts downloadApk calls since checkAndInstall last reset it; it is static, so every caller
     * shares one count.
     */
    public static int retryCount = 0;

    /**
     * apk自动下载安装
     *
     * @param downloadLink apk下载地址
     */
    public static void downloadApk(final FragmentActivity activity,
                                   final String downloadLink,
                                   String saveName,
                                   String fileName) {
        // Delegates with reDown set to true, which is passed on to the DownloadFileHelper
        // constructor.
        downloadApk(activity, downloadLink, saveName, fileName, true);
    }

    /**
     * apk自动下载安装
     *
     * @param downloadLink apk下载地址
     */
    public static void downloadApk(final FragmentActivity activity,
                                   final String downloadLink,
                                   String saveName,
                                   String fileName,
                                   boolean reDown) {
        // With the count starting at 0, calls one to four pass this check and raise it to 4; the
        // fifth sees 4 > 3, shows the failure toast and resets to 0 without downloading.
        if (retryCount > 3) {
            ToastUtils.showShortRes(R.string.download_faild);
            retryCount = 0;
            return;
        }

        retryCount++;

        // saveName is treated as a full file path; when that file already exists the download is
        // skipped and installation starts straight away.
        File f = new File(saveName);
        if (f.exists()) {
            checkAndInstall(activity, saveName);
        } else {
            // A new helper and listener are made for each call; the listener captures activity and
            // sends the path from onFailed into installation, while onFinished only shows a toast
            // chosen by whether HTTP DNS was used.
            DownloadFileHelper downloadFileHelper = new DownloadFileHelper(activity, reDown);
            downloadFileHelper.setListener(new DownloadFileHelper.OnDownloadListener() {
                @Override
                public void onFailed(String savedPath) {
                    installApk(activity, savedPath);
                }

                @Override
                public void onFinished(boolean byHttpDns) {
                    // Skips the toast when no activity was passed in.
                    if(activity == null){
                        return ;
                    }
                    if (byHttpDns) {
                        ToastUtils.showShortRes(R.string.check_failure);
                    } else {
                        ToastUtils.showShortRes(R.string.download_faild);
                    }
                }
            });
            downloadFileHelper.download(downloadLink, saveName, fileName);
        }
    }

    /**
     * Package-visible entry used by the download listener; it only forwards to checkAndInstall.
     */
    static void installApk(final FragmentActivity activity, final String savedPath) {
        checkAndInstall(activity, savedPath);
    }

    private static void checkAndInstall(final FragmentActivity activity, final String savedPath) {
        // Resetting here means any call that reaches installation clears the retry budget. Only
        // API levels 26 and 27 then check canRequestPackageInstalls and may ask through
        // PermissionUtils; every other level opens the installer at once.
        retryCount = 0;
        //检测是否有安装权限
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean b = activity.getPackageManager().canRequestPackageInstalls();
            if (b) {
                startInstallIntent(activity, savedPath);
            } else {
                PermissionUtils permissionUtils = new PermissionUtils() {
                    @Override
                    public void onPermissionGranted() {
                        installApkAfterPermission(activity, savedPath);
                    }

                    @Override
                    public void onPermissionDenied() {
                        ToastUtils.showShortRes(R.string.cancel_permission);
                    }
                };
                // Asks for REQUEST_INSTALL_PACKAGES with a rationale message; a grant leads to
                // installApkAfterPermission, a denial to a toast and no install.
                permissionUtils.requestPermissions(activity, R.string.msg_permission, Manifest.permission.REQUEST_INSTALL_PACKAGES);
            }
        } else {
            startInstallIntent(activity, savedPath);
        }
    }

    /**
     * 申请完权限安装apk
     */
    static void installApkAfterPermission(Activity activity, String savedPath) {
        startInstallIntent(activity, savedPath);
    }

    /**
     * 开启系统中安装应用界面
     *
     * @param savedPath 本地存储apk地址
     */
    private static void startInstallIntent(Activity activity, String savedPath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        File file = new File(savedPath);
        Uri fileUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            fileUri = FileProvider.getUriForFile(activity, "com.paifa.operator.downloadFileProvider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
        } else {
            // Below API 24 the plain file URI is handed to the installer directly.
            fileUri = Uri.fromFile(file);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
        }
        activity.startActivity(intent);
    }
}
