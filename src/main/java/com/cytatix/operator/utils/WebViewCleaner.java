/*
 * Clears the app's WebView storage, either directly or once for each change of the app's version
 * name. clearWebDataOnVersionChange compares the installed version name with the one saved in
 * shared preferences after the last clearing. On a mismatch it calls clearWebViewData and records
 * the new name, so repeated calls within one version clear only once.
 */
package com.cytatix.operator.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.webkit.CookieManager;

/**
 * Deletes the databases with these names from the app's database directory and clears every
 * cookie; deleteDatabase returns false without error when a database does not exist.
 */
public class WebViewCleaner {    public static void clearWebViewData(Context context) {
    // 清理数据库
    context.deleteDatabase("webview.db");
    context.deleteDatabase("webviewCache.db");

    // 清理 Cookie
    CookieManager cookieManager = CookieManager.getInstance();
    // With a null callback, cookie removal gives no completion report; flush then writes the
    // cookie store to persistent storage.
    cookieManager.removeAllCookies(null);
    cookieManager.flush();

    // 清理 localStorage（HTML5 存储）
    context.deleteDatabase("Local Storage");
}    public static void clearWebDataOnVersionChange(Context context) {
    try {
        // 获取当前应用版本信息
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
        String currentVersionName = packageInfo.versionName;

        // 获取 SharedPreferences 用于存储版本号
        SharedPreferences sharedPreferences = context.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE);
        String savedVersionName = sharedPreferences.getString("last_cleared_version", null);

        // 如果当前版本与上次记录的版本不一致，清理网页数据
        if (savedVersionName == null || !savedVersionName.equals(currentVersionName)) {
            clearWebViewData(context);

            // 清理后更新版本号
            sharedPreferences.edit().putString("last_cleared_version", currentVersionName).apply();
        }
    } catch (PackageManager.NameNotFoundException e) {
        // If the package lookup fails, nothing is cleared and the saved version stays as it was.
        e.printStackTrace();
    }
}
}
