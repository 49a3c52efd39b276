/*
 * Registers notification channels with high importance, using a fixed id and name for the default
 * one. On API levels below 26 (Android O) nothing happens, since channels exist only from that
 * level.
 */
package com.cytatix.operator.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

public class NotificationUtils {

    public static void createDefaultChannel(Context context) {
        String defaultChannelId = "default_channel_id";
        String defaultChannelName = "default_channel_name";
        createChannel(context, defaultChannelId, defaultChannelName);
    }

    public static void createChannel(Context context, String defaultChannelId, String defaultChannelName) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(defaultChannelId, defaultChannelName, NotificationManager.IMPORTANCE_HIGH);
            // Every channel created here gets the same description, whatever its id.
            channel.setDescription("kp");

            NotificationManager notificationManager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
    }

}
