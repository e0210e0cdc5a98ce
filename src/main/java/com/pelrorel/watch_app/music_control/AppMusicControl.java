package com.pelrorel.watch_app.music_control;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import com.common.lib.utils.SharedUtils;

import java.util.Arrays;
import java.util.List;

/**
 * Music player helpers for the watch's music control: the last known track and play state, the
 * music player in use, and media-key control of that player.
 */
public class AppMusicControl {

    private static final String TAG = "AppMusicControl";

    /**
     * Play state of the current player as a PlaybackState code (0 none, 1 stopped, 2 paused,
     * 3 playing ...).
     */
    public static int playState;
    public static String MusicName;
    public static String artistName;

    /**
     * Music apps whose notifications only carry playback state.
     */
    private static final List<String> MUSIC_APPS = Arrays.asList(
            "com.tencent.qqmusic", "com.tencent.ibg.joox", "com.netease.cloudmusic", "com.kugou.android",
            "cn.kuwo.player", "com.sing.client", "com.android.bbkmusic", "com.miui.player",
            "com.android.mediacenter", "com.heytap.music", "com.oppo.music", "com.spotify.music",
            "com.google.android.apps.youtube.music", "com.apple.android.music", "com.amazon.mp3",
            "deezer.android.app", "com.soundcloud.android");

    /**
     * Players that take no remote control; their notifications are ignored, and they are driven
     * by simulated media keys.
     */
    private static final List<String> NO_REMOTE_CONTROL = Arrays.asList("com.sing.client", "com.android.bbkmusic");

    public static boolean isExistMusicApp(String packageName) {
        return packageName != null && MUSIC_APPS.contains(packageName);
    }

    public static boolean isNoSupportRemoteController(String packageName) {
        return packageName != null && NO_REMOTE_CONTROL.contains(packageName);
    }

    /**
     * The player package saved last, or "" when none has been saved.
     */
    public static String getCurrentRunningPlayer(Context context) {
        String packageName = SharedUtils.getString(SharedUtils.MUSIC_PACKAGE_NAME);
        return packageName == null ? "" : packageName;
    }

    public static void saveMusicPkg(String packageName, Context context) {
        SharedUtils.cacheString(SharedUtils.MUSIC_PACKAGE_NAME, packageName);
    }

    /**
     * The app that plays audio files: the given package when it can, else the default audio
     * player, else the first installed one. Null when no app plays audio.
     */
    public static ResolveInfo getPrefMusicPlayer(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse("file:///sdcard/music.mp3"), "audio/*");
        List<ResolveInfo> players = pm.queryIntentActivities(intent, 0);
        if (players == null || players.isEmpty()) {
            return null;
        }
        if (!TextUtils.isEmpty(packageName)) {
            for (ResolveInfo info : players) {
                if (packageName.equals(info.activityInfo.packageName)) {
                    return info;
                }
            }
        }
        ResolveInfo def = pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        // "android" is the chooser, shown when no default player is set.
        if (def != null && def.activityInfo != null && !"android".equals(def.activityInfo.packageName)) {
            return def;
        }
        return players.get(0);
    }

    /**
     * Brings the player app to the front.
     */
    public static void openMusicApplication(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return;
        }
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (launch == null) {
            Log.e(TAG, "no launch activity for " + packageName);
            return;
        }
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(launch);
    }

    /**
     * Sends a media key (press and release) as a media button broadcast to the player package.
     */
    public static void sendMusicControlBroadcastFortest(Context context, int keyCode, String packageName) {
        long time = SystemClock.uptimeMillis();
        Intent down = new Intent(Intent.ACTION_MEDIA_BUTTON);
        down.setPackage(packageName);
        down.putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(time, time, KeyEvent.ACTION_DOWN, keyCode, 0));
        context.sendBroadcast(down);
        Intent up = new Intent(Intent.ACTION_MEDIA_BUTTON);
        up.setPackage(packageName);
        up.putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(time, time, KeyEvent.ACTION_UP, keyCode, 0));
        context.sendBroadcast(up);
    }
}
