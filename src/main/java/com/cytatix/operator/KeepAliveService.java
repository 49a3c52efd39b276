package com.cytatix.operator;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.cytatix.operator.utils.NotificationUtils;
import com.paifa.operator.R;

/**
 * Foreground service that DataLoadingActivity starts after login, so the app keeps running (and
 * its position can be collected) while it is in the background.
 */
public class KeepAliveService extends Service {

    private static final int NOTIFICATION_ID = 1123;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A service started with startForegroundService must call startForeground at once.
        NotificationUtils.createDefaultChannel(this);
        Notification notification = new NotificationCompat.Builder(this, "default_channel_id")
                .setSmallIcon(R.drawable.ic_notification_small)
                .setContentTitle(getString(R.string.app_name))
                .setSound(null)
                .setOngoing(true)
                .build();
        startForeground(NOTIFICATION_ID, notification);
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
