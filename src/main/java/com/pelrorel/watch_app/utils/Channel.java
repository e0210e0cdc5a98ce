package com.pelrorel.watch_app.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.common.lib.R;

/**
 * Builds the notification that the app's long-running services show while they run in the
 * foreground. On Android O and later it lives in its own low-importance channel.
 */
public class Channel {

    private static final String CHANNEL_ID = "watch_service";

    private static volatile Channel channel;

    private Channel() {
    }

    public static Channel getInstance() {
        if (channel == null) {
            synchronized (Channel.class) {
                if (channel == null) {
                    channel = new Channel();
                }
            }
        }
        return channel;
    }

    /**
     * Creates the channel when needed and returns a new ongoing notification for the service.
     */
    public Notification createNotification(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null && manager.getNotificationChannel(CHANNEL_ID) == null) {
                NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID,
                        context.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
                notificationChannel.setShowBadge(false);
                notificationChannel.enableVibration(false);
                notificationChannel.setSound(null, null);
                manager.createNotificationChannel(notificationChannel);
            }
        }
        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.app_running))
                .setOngoing(true)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .build();
    }
}
