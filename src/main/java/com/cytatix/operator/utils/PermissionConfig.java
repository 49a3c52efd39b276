package com.cytatix.operator.utils;

import android.Manifest;
import android.os.Build;

/**
 * The permissions asked before pictures, videos or files are read or saved.
 */
public class PermissionConfig {

    /**
     * From Android 13 on, reading pictures and videos needs the media permissions; before that, the
     * external storage permissions.
     */
    public static String[] storagePermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
        }
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }
}
