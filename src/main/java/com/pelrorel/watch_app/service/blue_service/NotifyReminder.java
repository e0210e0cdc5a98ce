/*
 * Posts the sport reminder notification, which opens MainActivity when tapped. On Android O and
 * later it creates a high-importance channel with sound and vibration turned off, then vibrates
 * for 500 ms and plays the default notification ringtone itself before posting; older versions
 * instead ask for default sound and vibration through NotificationCompat. Both paths post under id
 * 2, so a new reminder replaces the previous one instead of stacking.
 */
package com.pelrorel.watch_app.service.blue_service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.common.lib.R;
import com.common.lib.WatchApplication;
import com.pelrorel.watch_app.ui.MainActivity;

public class NotifyReminder {
    final String TAG = getClass().getSimpleName();
    /**
     * Static so the ringtone started by one call can be stopped by the next, even from a different
     * NotifyReminder instance.
     */
    static Ringtone ringtone;

    public void sendReminderNotify() {
        NotificationManager manager = (NotificationManager) WatchApplication.getmContext().getSystemService(Context.NOTIFICATION_SERVICE);
        Intent intent = new Intent(WatchApplication.getmContext(), MainActivity.class);
        PendingIntent pendingIntent;
        // From Android 12 a PendingIntent must state its mutability, so FLAG_IMMUTABLE is used
        // there; older versions use FLAG_UPDATE_CURRENT, which updates an existing PendingIntent
        // with request code 0 instead of making a new one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            int PENDING_INTENT_TYPE_ACTIVITY = 0;
            pendingIntent = PendingIntent.getActivity(WatchApplication.getmContext(), PENDING_INTENT_TYPE_ACTIVITY, intent, PendingIntent.FLAG_IMMUTABLE);

        } else {
            pendingIntent = PendingIntent.getActivity(WatchApplication.getmContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        String time_id = "sport_reminder";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not reset its sound, vibration or
            // importance, so edits to these settings will not reach devices that already have the
            // channel.
            NotificationChannel channel = new NotificationChannel(time_id, time_id, NotificationManager.IMPORTANCE_HIGH);
            channel.setShowBadge(false);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            channel.enableLights(false);
            // Channel sound and vibration are off, so on this path the feedback comes only from
            // the explicit vibrate and ringtone calls below.
            channel.enableVibration(false);
            channel.setSound(null, null);
            manager.createNotificationChannel(channel);
            Notification watchNotification = new Notification.Builder(WatchApplication.getmContext(), time_id)
                    .setContentTitle(WatchApplication.getmContext().getString(R.string.sport_reminder))
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setBadgeIconType(Notification.BADGE_ICON_NONE)
                    .setAutoCancel(true)
                    .setContentText(WatchApplication.getmContext().getString(R.string.reminder_sport_notify_content))
                    .setShowWhen(false)
                    .setOngoing(true)
                    .setContentIntent(pendingIntent)
                    .build();
            Log.e(TAG, "发通知");
            Vibrator vibrator = (Vibrator) WatchApplication.getmContext().getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator.hasVibrator()) {
                long time = 500;
                vibrator.vibrate(VibrationEffect.createOneShot(time,
                        VibrationEffect.DEFAULT_AMPLITUDE));
            }
            try {
                // Stops a ringtone still playing from an earlier reminder so the sounds of two
                // reminders do not overlap.
                if (ringtone != null) {
                    Log.e(TAG, "不为空");
                    ringtone.stop();
                }
                Uri ring = RingtoneManager.getActualDefaultRingtoneUri(WatchApplication.getmContext(), RingtoneManager.TYPE_NOTIFICATION);
                // getActualDefaultRingtoneUri returns null when no default notification sound is
                // set, and then no sound plays; any exception here is only logged, so the
                // notification is still posted.
                if (ring != null) {
                    ringtone = RingtoneManager.getRingtone(WatchApplication.getmContext(), ring);
                    if (!ringtone.isPlaying()) {
                        ringtone.play();
                    }
                }

            } catch (Exception e) {
                Log.e(TAG, "异常:" + e.getMessage());
            }

            manager.notify(2, watchNotification);
        } else {
            String title = WatchApplication.getmContext().getString(R.string.sport_reminder);
            String contentText = WatchApplication.getmContext().getString(R.string.reminder_sport_notify_content);
            // Before Android O there are no channels, so PRIORITY_MAX together with default sound
            // and vibration gives the alert that the channel and manual calls give on newer
            // versions.
            Notification notification = new NotificationCompat.Builder(WatchApplication.getmContext(), time_id)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setContentTitle(title)
                    .setShowWhen(false)
                    .setContentText(contentText)
                    .setAutoCancel(true)
                    .setOngoing(true)
                    .setDefaults(NotificationCompat.DEFAULT_SOUND | NotificationCompat.DEFAULT_VIBRATE)
                    .setContentIntent(pendingIntent)
                    .build();
            Log.e(TAG, "发通知!!");
            manager.notify(2, notification);

        }
    }
}
