/*
 * Turns commands from an E03 watch into phone actions. It reports volume steps back to the watch,
 * plays or pauses media and skips tracks, and opens a find-phone screen. It also hangs up calls,
 * broadcasts a photo request, and stores and uploads data after a sync. Media commands first run
 * queryPlayer, which records the active session package (or a resolved default player), then pick
 * a player through AppMusicControl. They either broadcast a key event to it or drive its
 * MediaController through the PushService session listener. When no controller is available they
 * fall back to VolumeChangeObserver. The static wakeUpAndUnlock serves both the find-phone and
 * sync-complete paths.
 */
package com.pelrorel.watch_app.callback.e03;

import android.app.KeyguardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.media.AudioManager;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import com.common.lib.green_db.SyncService;
import com.common.lib.green_db.temp.SyncTemp2Local;
import com.common.lib.utils.BackSharedUtils;
import com.common.lib.utils.NetUtils;
import com.common.lib.utils.SharedUtils;
import com.pelrorel.watch_app.music_control.AppMusicControl;
import com.pelrorel.watch_app.music_control.VolumeChangeObserver;
import com.pelrorel.watch_app.service.push_service.PushService;
import com.pelrorel.watch_app.ui.SearchPhoneActivity;
import com.pelrorel.watch_app.utils.CallUtils;
import com.pelrorel.watch_app.utils.SystemRunningUtils;
import com.e03.bluetooth.callback.GeneralCallback;
import com.e03.bluetooth.core.E03Manager;
import com.e03.bluetooth.listener.E03OperationListener;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class E03DeviceOperationCallback implements E03OperationListener {

    /**
     * Context passed in at construction; every handler uses it for system services, broadcasts and
     * activity starts.
     */
    private Context mContex;
    private final String TAG = this.getClass().getSimpleName();

    public E03DeviceOperationCallback(Context context) {
        this.mContex = context;
    }

    @Override
    public void volumeUp() {
        // adjustVolume raises the music stream, and getVolumeNum converts the new music volume
        // into the number sent to the watch, with direction flag 0, so the watch can show the new
        // value.
        VolumeChangeObserver volumeChangeObserver = new VolumeChangeObserver(mContex);
        //增大音量
        volumeChangeObserver.adjustVolume(AudioManager.ADJUST_RAISE);
        //当前音乐音量数值
        int volumeNum = volumeChangeObserver.getVolumeNum(volumeChangeObserver.getCurrentMusicVolume());
        //数据同步手表
        sendAudioCommand(volumeNum, 0);
    }

    @Override
    public void volumeDown() {
        // Same flow as volumeUp, but the stream is lowered and flag 1 marks a decrease.
        VolumeChangeObserver volumeChangeObserver = new VolumeChangeObserver(mContex);
        //减小音量
        volumeChangeObserver.adjustVolume(AudioManager.ADJUST_LOWER);
        //当前音乐音量数值
        int volumeNum = volumeChangeObserver.getVolumeNum(volumeChangeObserver.getCurrentMusicVolume());
        //数据同步手表
        sendAudioCommand(volumeNum, 1);
    }

    @Override
    public void playOrStop() {
        Log.e(TAG, "收到手表要求播放或者停止播放");
        // queryPlayer runs before AppMusicControl.getCurrentRunningPlayer, so the active or
        // default player package has already been recorded through SharedUtils or
        // AppMusicControl.saveMusicPkg.
        queryPlayer();
        //判断当前音乐播放器
        String currentRunningPlayer = AppMusicControl.getCurrentRunningPlayer(mContex);
        // For the two listed player packages, the play/pause key goes out as a broadcast to that
        // package. Any other player is opened with openMusicApplication and then controlled
        // through its media session in playOrPause.
        if (currentRunningPlayer.equals("com.tencent.qqmusic") || currentRunningPlayer.equals("com.tencent.ibg.joox")) {
            AppMusicControl.sendMusicControlBroadcastFortest(mContex, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, currentRunningPlayer);
        } else {
            AppMusicControl.openMusicApplication(mContex, currentRunningPlayer);
            //播放或者暂停
            playOrPause(currentRunningPlayer);
        }
        //同步音乐信息
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                Log.e(TAG, "推送服务存在的时候,传送音乐信息");
            }
        };
        Timer timer = new Timer();
        timer.schedule(timerTask, 2000);
    }

    @Override
    public void nextSong() {
        // nextSong follows the same steps as playOrStop, using the next-track key and playNext.
        queryPlayer();
        String currentRunningPlayer = AppMusicControl.getCurrentRunningPlayer(mContex);
        if (currentRunningPlayer.equals("com.tencent.qqmusic") || currentRunningPlayer.equals("com.tencent.ibg.joox")) {
            AppMusicControl.sendMusicControlBroadcastFortest(mContex, KeyEvent.KEYCODE_MEDIA_NEXT, currentRunningPlayer);
        } else {
            AppMusicControl.openMusicApplication(mContex, currentRunningPlayer);
            //下一首
            playNext(currentRunningPlayer);
        }
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                Log.e(TAG, "推送服务存在的时候,传送音乐信息");
            }
        };
        Timer timer = new Timer();
        timer.schedule(timerTask, 2000);
    }

    @Override
    public void lastSong() {
        // Same flow with the previous-track key and playPrevious; its log task runs after 1000 ms
        // instead of 2000.
        queryPlayer();
        String currentRunningPlayer = AppMusicControl.getCurrentRunningPlayer(mContex);
        if (currentRunningPlayer.equals("com.tencent.qqmusic") || currentRunningPlayer.equals("com.tencent.ibg.joox")) {
            AppMusicControl.sendMusicControlBroadcastFortest(mContex, KeyEvent.KEYCODE_MEDIA_PREVIOUS, currentRunningPlayer);
        } else {
            AppMusicControl.openMusicApplication(mContex, currentRunningPlayer);
            //上一首
            playPrevious(currentRunningPlayer);
        }
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                Log.e(TAG, "推送服务存在的时候,传送音乐信息");
            }
        };
        Timer timer = new Timer();
        timer.schedule(timerTask, 1000);
    }

    @Override
    public void searchPhone() {
        Log.e(TAG, "收到查找手机请求");
        //唤醒手机，解屏幕锁
        wakeUpAndUnlock(mContex);
        Log.e(TAG, "开始查找手机");
        Intent intent = new Intent(mContex, SearchPhoneActivity.class);
        // NEW_TASK is required when starting an activity from a context that is not an Activity;
        // EXCLUDE_FROM_RECENTS keeps the search screen out of the recent-apps list.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        mContex.startActivity(intent);
    }

    @Override
    public void refuseCall() {
        Log.e(TAG, "挂断电话");
        // Any exception from CallUtils.hangUp is caught and printed here, so a failed hang-up does
        // not escape this listener method.
        try {
            CallUtils callUtils = new CallUtils();
            callUtils.hangUp(mContex);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void takePhoto() {
        Log.e(TAG, "E03开始拍照");
        //应用拍照
        Intent intent = new Intent("com.east.apex.start.take.photo");
        mContex.sendBroadcast(intent);

    }

    /**
     * 手表数据同步完成
     */
    @Override
    public void syncDataComplete() {
        Log.e(TAG, "收到数据传输完成信息");
        //唤醒手机，解屏幕锁
        wakeUpAndUnlock(mContex);

        /****************保存新的数据到本地服务器*******************/
        new Thread() {
            @Override
            public void run() {
                super.run();
                //获取本地ID
                String userId = BackSharedUtils.getCacheString("back_user_id");
                //查询临时数据，保存本地
                SyncTemp2Local temp2Local = new SyncTemp2Local();
                temp2Local.queryTempMultiData(userId);
                if (mContex != null) {
                    mContex.sendBroadcast(new Intent("com.east.apex.data.complete"));
                }
                // Ids containing "tourist_id" keep data only locally. Other users upload with the
                // cached token, but only when NetUtils reports an active network; there is no
                // retry here otherwise.
                if(!userId.contains("tourist_id")) {
                    NetUtils netUtils = new NetUtils();
                    if (netUtils.isActiveNet()) {
                        String token = BackSharedUtils.getCacheString("back_token");
                        //再保存到服务器
                        SyncService.getInstance().syncData(userId, token);
                    }
                }
            }
        }.start();
    }

    /**
     * 唤醒并解锁屏幕
     *
     * @param context
     */

    public static void wakeUpAndUnlock(Context context) {
        KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        // The deprecated KeyguardLock API disables the keyguard for the calling app. The lock is
        // enabled again once the screen is woken.
        KeyguardManager.KeyguardLock kl = km.newKeyguardLock("unLock");
        //解锁
        kl.disableKeyguard();
        try {
            //获取电源管理器对象
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            //获取PowerManager.WakeLock对象,后面的参数|表示同时传入多个值,最后的是LogCat里用的Tag
            PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP |
                    PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "bright");
            // Only when the screen is off: ACQUIRE_CAUSES_WAKEUP turns it on at acquire, so
            // releasing at once still leaves it lit under the normal screen timeout.
            boolean screenOn = pm.isInteractive();
            if (!screenOn) {
                //点亮屏幕
                wl.acquire();
                //任务结束后释放
                wl.release();
            }
        } catch (Exception e) {

        }
        // Runs after the wake attempt even if it threw, since the catch above swallows every
        // exception; the keyguard is disabled only for the span of this method.
        kl.reenableKeyguard();
    }

    /**
     * 根据键值操作音量
     *
     * @param volume
     */
    private void sendAudioCommand(int volume, int isDown) {
        // isDown is passed through unchanged (0 raise, 1 lower); the result callbacks only log
        // success or failure.
        E03Manager.getE03Manager().transformAudioInfo2Watch(volume, isDown, new GeneralCallback() {
            @Override
            public void sendSuccess() {

            }

            @Override
            public void success() {
                Log.e(TAG, "同步音量到手表成功");
            }

            @Override
            public void mutualFail(int i, String s) {
                Log.e(TAG, "同步音量到手表失败");
            }
        });
    }

    /**
     * 是否播放或者暂停
     *
     * @param packageName
     */
    private void playOrPause(String packageName) {
        // Three cases fall back to VolumeChangeObserver.playOrPauseMusic: an empty package name,
        // isEnable returning false, or no active sessions.
        if (!TextUtils.isEmpty(packageName)) {
            SystemRunningUtils systemRunningUtils = new SystemRunningUtils();
            boolean enable = systemRunningUtils.isEnable(mContex);
            if (enable) {
                MediaSessionManager msm = (MediaSessionManager) mContex.getSystemService(Context.MEDIA_SESSION_SERVICE);
                ComponentName componentName = new ComponentName(mContex, PushService.class);
                // getActiveSessions accepts the PushService component only when it holds
                // notification-listener access; the isEnable check before it gates that call.
                List<MediaController> controllers = msm.getActiveSessions(componentName);
                Log.e(TAG, "onCreate listener: controllers size = " + controllers.size());
                if (controllers == null || controllers.isEmpty()) {
                    VolumeChangeObserver observer = new VolumeChangeObserver(mContex);
                    //无法获取播放控制器，使用系统控制播放
                    observer.playOrPauseMusic();
                    return;
                }
                for (MediaController controller : controllers) {
                    Log.e(TAG, "MediaController = " + controller.getPackageName());
                    // Only a session whose package equals the chosen player is driven, and the
                    // break stops after the first match. If no session matches, nothing is done
                    // and no fallback runs.
                    if (controller.getPackageName().equals(packageName)) {
                        //获取当前播放媒体信息
                        PlaybackState playbackState = controller.getPlaybackState();
                        if (playbackState != null) {
                            int currentPlayState = playbackState.getState();
                            Log.e(TAG, "播放状态" + currentPlayState);
                            // STATE_PLAYING pauses; every other state, such as paused, stopped or
                            // buffering, sends play.
                            switch (currentPlayState) {
                                case PlaybackState.STATE_PLAYING://播放中
                                    controller.getTransportControls().pause();
                                    break;
                                default:
                                    //播放或者暂停
                                    controller.getTransportControls().play();
                                    break;
                            }
                        } else {
                            //在客户端发现播放器活跃，这里不知道客户端的播放状态，直接发送播放指令
                            controller.getTransportControls().play();
                        }
                        break;
                    }
                }
            } else {
                VolumeChangeObserver observer = new VolumeChangeObserver(mContex);
                //无法获取播放控制器，使用系统控制播放
                observer.playOrPauseMusic();
            }
        } else {
            VolumeChangeObserver observer = new VolumeChangeObserver(mContex);
            //无法获取播放控制器，使用系统控制播放
            observer.playOrPauseMusic();
        }
    }


    /**
     * 下一首
     *
     * @param packageName
     */
    private void playNext(String packageName) {
        if (!TextUtils.isEmpty(packageName)) {
            SystemRunningUtils systemRunningUtils = new SystemRunningUtils();
            boolean enable = systemRunningUtils.isEnable(mContex);
            if (enable) {
                MediaSessionManager msm = (MediaSessionManager) mContex.getSystemService(Context.MEDIA_SESSION_SERVICE);
                ComponentName componentName = new ComponentName(mContex, PushService.class);
                //获取MediaSessionManager ,并获取当前的播放器链表
                List<MediaController> controllers = msm.getActiveSessions(componentName);
                Log.e(TAG, "onCreate listener: controllers size = " + controllers.size());
                if (controllers == null || controllers.isEmpty()) {
                    //无法获取到播放控制器，模拟发生按键事件
                    VolumeChangeObserver observer = new VolumeChangeObserver(mContex);
                    observer.nextMusic(mContex);
                    return;
                }
                for (MediaController controller : controllers) {
                    Log.e(TAG, "MediaController:" + controller.getPackageName());
                    // There is no break here, so every session from that package skips forward; if
                    // none matches, nothing happens and no fallback runs.
                    if (controller.getPackageName().equals(packageName)) {
                        //进行下一首操作
                        controller.getTransportControls().skipToNext();
                    }
                }
            } else {
                //无法获取到播放控制器，模拟发生按键事件
                VolumeChangeObserver observer = new VolumeChangeObserver(mContex);
                observer.nextMusic(mContex);
            }
        } else {
            //无法获取到播放控制器，模拟发生按键事件
            VolumeChangeObserver observer = new VolumeChangeObserver(mContex);
            observer.nextMusic(mContex);
        }
    }

    /**
     * 上一首
     *
     * @param packageName
     */
    private void playPrevious(String packageName) {
        if (!TextUtils.isEmpty(packageName)) {
            SystemRunningUtils systemRunningUtils = new SystemRunningUtils();
            boolean enable = systemRunningUtils.isEnable(mContex);
            if (enable) {
                MediaSessionManager msm = (MediaSessionManager) mContex.getSystemService(Context.MEDIA_SESSION_SERVICE);
                ComponentName componentName = new ComponentName(mContex, PushService.class);
                //获取MediaSessionManager ,并获取当前的播放器链表
                List<MediaController> controllers = msm.getActiveSessions(componentName);
                Log.e(TAG, "onCreate listener: controllers size = " + controllers.size());
                if (controllers == null || controllers.isEmpty()) {
                    //无法获取到播放控制器，模拟发生按键事件
                    VolumeChangeObserver observer = new VolumeChangeObserver(mContex);
                    observer.previousMusic(mContex);
                    return;
                }
                for (MediaController controller : controllers) {
                    Log.e(TAG, "MediaController = " + controller.getPackageName());
                    // As in playNext, every matching session skips back and a missing match does
                    // nothing.
                    if (controller.getPackageName().equals(packageName)) {
                        //进行上一首操作
                        controller.getTransportControls().skipToPrevious();
                    }
                }
            } else {
                //无法获取到播放控制器，模拟发生按键事件
                VolumeChangeObserver observer = new VolumeChangeObserver(mContex);
                observer.previousMusic(mContex);
            }
        } else {
            //无法获取到播放控制器，模拟发生按键事件
            VolumeChangeObserver observer = new VolumeChangeObserver(mContex);
            observer.previousMusic(mContex);
        }
    }

    /********************查询音乐相关************************/
    private void queryPlayer() {
        SystemRunningUtils systemRunningUtils = new SystemRunningUtils();
        boolean enable = systemRunningUtils.isEnable(mContex);
        if (enable) {
            String runningPlayer = getCurrentRunningPlayer();
            if (TextUtils.isEmpty(runningPlayer)) {
                Log.e(TAG, "当前正在播放的音乐软件不存在");
                // playState is set to 1 whenever no active player is found or session access is
                // unavailable; the default-player lookup then gets a null or empty package.
                AppMusicControl.playState = 1;
                getDefaultMusicPlayer(runningPlayer);
            } else {
                //保存当前播放器包名
                SharedUtils.cacheString("music_package_name", runningPlayer);
                Log.e(TAG, "查询音乐!!!!!!");
            }
        } else {
            AppMusicControl.playState = 1;
            String runningPlayer = null;
            try {
                runningPlayer = getCurrentRunningPlayer();
            } catch (SecurityException e) {
                Log.e(TAG, "无法获取当前播放器");
            }
            // Without notification access, getCurrentRunningPlayer still calls getActiveSessions,
            // which then fails with a SecurityException, so no running player is passed on.
            getDefaultMusicPlayer(runningPlayer);
        }
    }

    private String getCurrentRunningPlayer() {
        MediaSessionManager msm = (MediaSessionManager) mContex.getSystemService(Context.MEDIA_SESSION_SERVICE);
        ComponentName componentName = new ComponentName(mContex, PushService.class);
        //获取MediaSessionManager ,并获取当前的播放器链表
        List<MediaController> controllers = msm.getActiveSessions(componentName);
        Log.e(TAG, "onCreate listener: controllers size!!! = " + controllers.size());
        if (controllers != null && !controllers.isEmpty()) {
            // The first controller in MediaSessionManager's list wins when several sessions are
            // active; an empty list yields null.
            return controllers.get(0).getPackageName();
        }
        return null;
    }

    private void getDefaultMusicPlayer(String playerPkgName) {
        //没有音乐软件运行，获取默认的音乐软件
        ResolveInfo defMusicPlayer = AppMusicControl.getPrefMusicPlayer(mContex.getApplicationContext(), playerPkgName);
        if (defMusicPlayer == null) {
            return;
        }
        AppMusicControl.saveMusicPkg(defMusicPlayer.activityInfo.packageName, mContex);
    }
}
