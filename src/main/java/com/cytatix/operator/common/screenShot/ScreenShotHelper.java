package com.cytatix.operator.common.screenShot;

import android.app.Application;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import logging.Logger;

/**
 * Watches the picture store for screenshots taken while the app runs and writes each one to the
 * log, so that a support log shows when the user captured a screen.
 */
public class ScreenShotHelper {
    private boolean started;

    public void init(Application application) {
        if (started) {
            return;
        }
        started = true;
        application.getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true,
                new ContentObserver(new Handler(Looper.getMainLooper())) {
                    @Override
                    public void onChange(boolean selfChange, Uri uri) {
                        if (uri == null) {
                            return;
                        }
                        String[] columns = {MediaStore.Images.Media.DISPLAY_NAME};
                        try (Cursor cursor = application.getContentResolver().query(uri, columns, null, null, null)) {
                            if (cursor != null && cursor.moveToFirst()) {
                                String name = cursor.getString(0);
                                if (name != null && name.toLowerCase().contains("screenshot")) {
                                    Logger.info("ScreenShot", "screenshot taken: " + name);
                                }
                            }
                        } catch (RuntimeException e) {
                            Logger.logThrowable(e);
                        }
                    }
                });
    }
}
