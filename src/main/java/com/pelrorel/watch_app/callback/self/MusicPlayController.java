/*
 * Relays media control between the phone's active media sessions and a remote device, and reports
 * the resulting player state back through EABleManager. Numeric commands (0 pause, 1 play, 2 stop,
 * 3 next, 4 previous) and volume requests become session transport calls, media key events or
 * stream-volume changes; each one ends by reading the current track and play state and passing it
 * to sendMusicInfoCommand. initMediaSessionManager must run first: it loads the active session
 * list, registers one MusicInfoCall per package in callMap, and installs MusicSessionListener,
 * which swaps the list whenever sessions change. The last element of mActiveSessions is the player
 * that gets controlled and queried. currentPlayState is shared fallback state, fed by
 * RemoteController updates, by commands for some packages and by session loss; logoutInit detaches
 * the listener and callbacks.
 */
package com.pelrorel.watch_app.callback.self;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaMetadata;
import android.media.RemoteController;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.service.notification.NotificationListenerService;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import com.alibaba.fastjson.JSONObject;
import com.common.lib.WatchApplication;
import com.common.lib.common.BackCommon;
import com.pelrorel.taihe_bluetooth.EABleManager;
import com.pelrorel.taihe_bluetooth.model.EABleMusicRespond;
import com.pelrorel.watch_app.been.MusicPlayerInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MusicPlayController {

    /**
     * The single shared instance, created lazily by getInstance.
     */
    private static MusicPlayController musicPlayController;
    /**
     * Fallback play state, used when a session reports no PlaybackState or for packages whose
     * session state is ignored. Readers reduce it to two values: STOPPED, PAUSED and NONE count as
     * stopped, and anything else counts as playing.
     */
    int currentPlayState = PlaybackState.STATE_NONE;
    /**
     * Fetched lazily by sendMediaKeyEvent, adjustAudio and getAudioPercentage the first time any
     * of them needs it.
     */
    private AudioManager audioManager = null;
    /**
     * Active sessions as last supplied by MediaSessionManager; only the last element is used. It
     * is null before init, after logoutInit, and after every session has gone.
     */
    List<MediaController> mActiveSessions;
    /**
     * Callbacks keyed by package name, so a package whose controller reappears gets the same
     * callback object back. The map is created on first registration.
     */
    Map<String, MusicInfoCall> callMap;
    final String TAG = this.getClass().toString();
    private MediaSessionManager mediaSessionManager;
    private MusicSessionListener musicSessionListener;
    /**
     * Created on demand by getMusicRemoteControllerListener.
     */
    MusicRemoteControllerListener musicRemoteControllerListener;
    /**
     * Title and artist recorded by onMetadataChanged, blanked while BackCommon.isBindSuccess is
     * false.
     */
    private String musicName;
    private String musicArtist;

    private MusicPlayController() {
    }

    /**
     * A class lock guards creation; the second null check stops two threads that both saw null
     * from each creating an instance.
     */
    public static MusicPlayController getInstance() {
        if (musicPlayController == null) {
            synchronized (MusicPlayController.class) {
                if (musicPlayController == null) {
                    musicPlayController = new MusicPlayController();
                }
            }
        }
        return musicPlayController;
    }

    /**
     * 控制音乐播放器
     *
     * @param status 0 暂停  1：播放  2：停止 3为下一首  4为上一首
     */
    public void controlPlayer(int status) {
        // Any exception here is printed and flow falls through to the generic report at the end,
        // so a state is still sent even when control failed.
        try {
            if (mActiveSessions != null && !mActiveSessions.isEmpty()) {
                Log.i(TAG,"当前控制状态："+status);
                // The most recent element of the session list is taken as the player to control.
                MediaController mediaController = mActiveSessions.get(mActiveSessions.size() - 1);
                if (mediaController != null) {
                    String packageName = mediaController.getPackageName();
                    Log.i(TAG,"当前包名："+packageName);
                    if (!TextUtils.isEmpty(packageName)) {
                        // For this fixed package list, transport controls are bypassed. A media
                        // key is dispatched, the state is reported, and the method returns early,
                        // skipping the generic report below.
                        if ((packageName.equalsIgnoreCase("com.netease.cloudmusic")
                                || packageName.equalsIgnoreCase("com.kugou.android")
                                || packageName.equalsIgnoreCase("com.sing.client")
                                || packageName.equalsIgnoreCase("com.dywx.larkplayer")
                                || packageName.equalsIgnoreCase("com.gaana")
                                || packageName.equalsIgnoreCase("media.music.musicplayer")
                                || packageName.equalsIgnoreCase("com.eliferun.music")
                                || packageName.equalsIgnoreCase("com.hihonor.cloudmusic"))) {
                            sendMediaKeyEvent(status);
                            MusicPlayerInfo musicPlayerInfo = getCurrentPlayerMusicInfo();
                            if(musicPlayerInfo==null){
                                Log.i(TAG,"没有获取到当前音乐播放信息");
                                musicPlayerInfo = new MusicPlayerInfo();
                                musicPlayerInfo.playState = PlaybackState.STATE_STOPPED;
                                // For this package, when no track info is available, the play
                                // state is inferred from the command itself. Status 0 or 2 sets
                                // PAUSED and reports STOPPED; 1, 3 or 4 sets PLAYING and reports
                                // PLAYING.
                                if(packageName.equalsIgnoreCase("com.sing.client")){
                                    if(status==0 || status==2){
                                        currentPlayState = PlaybackState.STATE_PAUSED;
                                    }else {
                                        currentPlayState = PlaybackState.STATE_PLAYING;
                                    }
                                    if(currentPlayState==PlaybackState.STATE_STOPPED||currentPlayState==PlaybackState.STATE_PAUSED
                                    ||currentPlayState==PlaybackState.STATE_NONE){
                                        musicPlayerInfo.playState = PlaybackState.STATE_STOPPED;
                                    }else {
                                        musicPlayerInfo.playState = PlaybackState.STATE_PLAYING;
                                    }
                                }
                            }
                            Log.i(TAG,"特殊控制");
                            sendMusicInfoCommand(musicPlayerInfo);
                            return;
                        }else if(packageName.equalsIgnoreCase("com.xs.fm.lite")){ //番茄畅听有其他处理模式
                            if (status == 1
                                    || status == 3
                                    || status == 4) {
                                sendMediaKeyEvent(status);
                                MusicPlayerInfo musicPlayerInfo = getCurrentPlayerMusicInfo();
                                if(musicPlayerInfo==null){
                                    musicPlayerInfo = new MusicPlayerInfo();
                                    musicPlayerInfo.playState = PlaybackState.STATE_STOPPED;
                                }
                                Log.i(TAG,"番茄畅听");
                                sendMusicInfoCommand(musicPlayerInfo);
                                return;
                            }
                        }
                    }


                    // Generic path, taken for every package not caught above and for pause or stop
                    // on the package just handled.
                    MediaController.TransportControls mediaControl = mediaController.getTransportControls();
                    Log.e(TAG, "音乐播放器当前状态：" + mediaController.getPlaybackState());
                    if (mediaControl != null) {
                        if (status == 1) {
                            mediaControl.play();//播放音乐
                        } else if (status == 0 || status == 2) {
                            // This package gets stop() for both pause and stop; every other
                            // package gets pause().
                            if ("com.kuaiyuhudong.djshow".equalsIgnoreCase(mediaController.getPackageName()))
                                mediaControl.stop();
                            else
                                mediaControl.pause();//暂停音乐
                        } else if (status == 3) {
                            mediaControl.skipToNext();//下一首
                        } else if (status == 4) {
                            mediaControl.skipToPrevious();//上一首
                        }
                        // getCurrentPlayerMusicInfo and setCurrentPlayState ignore this package's
                        // session state, so currentPlayState is set from the command instead.
                        // Status 0 or 2 gives PAUSED; 1, 3, 4 or any other value gives PLAYING.
                        if ("com.kuaiyuhudong.djshow".equalsIgnoreCase(mediaController.getPackageName())) {
                            if (status == 0 || status == 2) {
                                //当前状态为暂停
                                currentPlayState = PlaybackState.STATE_PAUSED;
                            } else {
                                currentPlayState = PlaybackState.STATE_PLAYING;
                            }
                        }
                    } else {
                        Log.e(TAG, "transportControls 不存在");
                        // Without transport controls the command falls back to a system media key.
                        sendMediaKeyEvent(status);
                    }
                }else {
                    sendMediaKeyEvent(status);
                }
            }else {
                // With no known session, the key goes through AudioManager, which routes it to
                // whichever player the system chooses.
                sendMediaKeyEvent(status);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached after the generic path and after exceptions. If no metadata or extras can be
        // read, a bare STOPPED report is sent.
        MusicPlayerInfo musicPlayerInfo = getCurrentPlayerMusicInfo();
        if(musicPlayerInfo==null){
            Log.i(TAG,"获取的当前音乐播放信息不存在");
            musicPlayerInfo = new MusicPlayerInfo();
            musicPlayerInfo.playState = PlaybackState.STATE_STOPPED;
        }
        Log.i(TAG,"通用控制--");
        sendMusicInfoCommand(musicPlayerInfo);
    }

    /**
     * 发送多媒体按键事件：播放 暂停 上一首 下一首
     */
    private void sendMediaKeyEvent(int status){
        // Uses the same status mapping as controlPlayer: 0 and 2 both pause. An unmapped status
        // leaves keycode 0, KeyEvent.KEYCODE_UNKNOWN. The down and up events share one down time
        // so together they form a single press.
        final long now = SystemClock.uptimeMillis();
        int keycode = 0;

        if (status == 0 || status == 2) {
            keycode = KeyEvent.KEYCODE_MEDIA_PAUSE;
        } else if (status == 1) {
            keycode = KeyEvent.KEYCODE_MEDIA_PLAY;
        } else if (status == 3) {
            keycode = KeyEvent.KEYCODE_MEDIA_NEXT;
        } else if (status == 4) {
            keycode = KeyEvent.KEYCODE_MEDIA_PREVIOUS;
        }

        KeyEvent downEvent = new KeyEvent(now, now, KeyEvent.ACTION_DOWN, keycode, 0);
        KeyEvent upEvent = new KeyEvent(now, SystemClock.uptimeMillis(), KeyEvent.ACTION_UP, keycode, 0);

        if(audioManager==null){
            audioManager = (AudioManager) WatchApplication.getInstance().getSystemService(Context.AUDIO_SERVICE);
        }

        audioManager.dispatchMediaKeyEvent(downEvent);
        audioManager.dispatchMediaKeyEvent(upEvent);

    }

    /**
     *
     * 退出登陆时的初始化
     */
    public void logoutInit() {
        // Session-change notifications are stopped first, so the list cannot be replaced while
        // callbacks are being detached.
        if (mediaSessionManager != null && musicSessionListener != null)
            mediaSessionManager.removeOnActiveSessionsChangedListener(musicSessionListener);
        try {
            if (mActiveSessions != null) {
                for (MediaController controller : mActiveSessions) {
                    if (controller != null) {
                        if (callMap != null) {
                            // Entries are removed from callMap, unlike unregisterSessionCallbacks,
                            // which keeps them, so a later init builds fresh callbacks.
                            // Controllers whose package has no entry are skipped.
                            MusicInfoCall musicInfoCall = callMap.remove(controller.getPackageName());
                            if (musicInfoCall != null) {
                                controller.unregisterCallback(musicInfoCall);
                            }
                        }
                    }
                }
            }
            mActiveSessions = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Synchronized lazy creation means every caller gets the same listener, and its playback
     * updates feed setCurrentPlayState.
     */
    public synchronized MusicRemoteControllerListener getMusicRemoteControllerListener() {
        if (musicRemoteControllerListener == null) {
            musicRemoteControllerListener = new MusicRemoteControllerListener();
        }
        return musicRemoteControllerListener;
    }

    /**
     * state -1 lowers the volume, -2 raises it, and 0 or more sets it to that percentage of the
     * maximum. Other negative values change nothing, but a report is still sent.
     */
    public void adjustAudio(int state) {
        if(audioManager==null)
            audioManager = (AudioManager) WatchApplication.getInstance().getSystemService(Context.AUDIO_SERVICE);
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        Log.e(TAG, "音量最大值:" + maxVolume + ",当前音量：" + currentVolume+",状态："+state);
        try {
            if (state == -1){
                //减小音量
                int destVolume = currentVolume - 2;
                if(destVolume<0)destVolume = 0;
                if ("Vivo".equalsIgnoreCase(Build.MANUFACTURER)) {
                    if (mActiveSessions != null && !mActiveSessions.isEmpty()) {
                        MediaController mediaController = mActiveSessions.get(mActiveSessions.size() - 1);
                        if (mediaController != null)
                            mediaController.setVolumeTo(destVolume, AudioManager.FLAG_SHOW_UI);
                        else
                            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, destVolume, 0);
                    } else
                        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, destVolume, 0);
                } else {
                    audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI); // 降低音量，调出系统音量控制
                }
            }else if(state==-2){
                //增加音量
                int destVolume = currentVolume + 2;
                // Raising is clamped the same way: with max 15 and current 14, 16 becomes 15.
                if(destVolume>=maxVolume) destVolume = maxVolume;
                if ("Vivo".equalsIgnoreCase(Build.MANUFACTURER)) {
                    if (mActiveSessions != null && !mActiveSessions.isEmpty()) {
                        MediaController mediaController = mActiveSessions.get(mActiveSessions.size() - 1);
                        if (mediaController != null)
                            mediaController.setVolumeTo(destVolume, AudioManager.FLAG_SHOW_UI);
                        else
                            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, destVolume, 0);
                    } else
                        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, destVolume, 0);
                } else {
                    audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI); // 增加音量，调出系统音量控制
                }
            }else if(state>=0){ //设置最大的百分比
                // The percentage is truncated: with max 15 and state 50, 15*50/100 = 7.5 gives 7.
                int destVolume = (int) (maxVolume * state * 1.0F / 100);
                if ("Vivo".equalsIgnoreCase(Build.MANUFACTURER)) {
                    if (mActiveSessions != null && !mActiveSessions.isEmpty()) {
                        MediaController mediaController = mActiveSessions.get(mActiveSessions.size() - 1);
                        if (mediaController != null)
                            mediaController.setVolumeTo(destVolume, AudioManager.FLAG_SHOW_UI);
                        else
                            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, destVolume, AudioManager.FLAG_SHOW_UI);
                    } else
                        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, destVolume, AudioManager.FLAG_SHOW_UI);
                }
                // Runs for every manufacturer, so on Vivo it follows the session or stream call
                // above.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, destVolume, AudioManager.FLAG_SHOW_UI);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs for every state, so the device receives the new volume percentage that
        // sendMusicInfoCommand attaches.
        MusicPlayerInfo musicPlayerInfo = getCurrentPlayerMusicInfo();
        if (musicPlayerInfo == null) {
            musicPlayerInfo = new MusicPlayerInfo();
            Log.i(TAG,"未获取到当前音乐播放信息:"+currentPlayState);
            // With no readable track info, the state sent comes from the reduced currentPlayState.
            if(currentPlayState==PlaybackState.STATE_STOPPED||currentPlayState==PlaybackState.STATE_PAUSED
             ||currentPlayState==PlaybackState.STATE_NONE){
                musicPlayerInfo.playState = PlaybackState.STATE_STOPPED;
            }else {
                musicPlayerInfo.playState = PlaybackState.STATE_PLAYING;
            }
        }
        Log.i(TAG,"改变声音");
        sendMusicInfoCommand(musicPlayerInfo);
    }

    /**
     * Returns null when there is no session list, when the last controller is null, or when it has
     * neither metadata nor extras. Otherwise the track info comes back with a play state filled
     * in.
     */
    public MusicPlayerInfo getCurrentPlayerMusicInfo() {
        MusicPlayerInfo musicInfo = null;
        try {
            if (mActiveSessions != null && !mActiveSessions.isEmpty()) {
                MediaController mediaController = mActiveSessions.get(mActiveSessions.size() - 1);
                musicInfo = getInfoFromMediaControl(mediaController);
                if (musicInfo != null) {
                    if (mediaController != null) {
                        Log.i(TAG,"存在MusicPlayerInfo");
                        PlaybackState playbackState = mediaController.getPlaybackState();
                        if (playbackState != null){
                            int state = playbackState.getState();
                            Log.i(TAG,"设置播放状态："+state+",currentPlayState:"+currentPlayState);
                            // For this package the session state is ignored and the reduced
                            // currentPlayState is used; for example BUFFERING gives PLAYING.
                            if ("com.kuaiyuhudong.djshow".equalsIgnoreCase(mediaController.getPackageName())) {
                                if (currentPlayState == PlaybackState.STATE_STOPPED||currentPlayState == PlaybackState.STATE_PAUSED
                                ||currentPlayState == PlaybackState.STATE_NONE) {
                                    musicInfo.playState = PlaybackState.STATE_STOPPED;
                                }else {
                                    musicInfo.playState = PlaybackState.STATE_PLAYING;
                                }
                            }else {
                                // The raw PlaybackState value passes through unchanged, so states
                                // such as buffering reach the response as they are.
                                musicInfo.playState = state;
                            }
                        }else{
                            // The session has no PlaybackState, so the reduced currentPlayState is
                            // used instead.
                            Log.i(TAG,"走特殊的播放状态");
                            if(currentPlayState == PlaybackState.STATE_STOPPED||currentPlayState == PlaybackState.STATE_PAUSED
                                    ||currentPlayState == PlaybackState.STATE_NONE){
                                musicInfo.playState = PlaybackState.STATE_STOPPED;
                            }else {
                                musicInfo.playState = PlaybackState.STATE_PLAYING;
                            }
                        }
                    }
                }
                return musicInfo;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return musicInfo;
    }

    /**
     * Adapts RemoteController client updates. Only the two playback-state callbacks have an
     * effect, forwarding to setCurrentPlayState; the rest just log.
     */
    public class MusicRemoteControllerListener implements RemoteController.OnClientUpdateListener {

        MusicRemoteControllerListener() {
        }

        @Override
        public void onClientChange(boolean clearing) {
            Log.i(TAG, "onClientChange");
        }

        @Override
        public void onClientPlaybackStateUpdate(int state) {
            Log.i(TAG, "onClientPlaybackStateUpdate");
            setCurrentPlayState(state);
        }

        @Override
        public void onClientPlaybackStateUpdate(int state, long stateChangeTimeMs, long currentPosMs, float speed) {
            Log.i(TAG, "onClientPlaybackStateUpdate");
            setCurrentPlayState(state);
        }

        @Override
        public void onClientTransportControlUpdate(int transportControlFlags) {
            Log.e(TAG, "transportControlFlags" + transportControlFlags);
        }

        @Override
        public void onClientMetadataUpdate(RemoteController.MetadataEditor metadataEditor) {
            Log.e(TAG, "onClientMetadataUpdate");
        }
    }

    /**
    *获取音频百分比
    */
    public int getAudioPercentage(){
        // Truncates: current 7 of max 15 gives 700/15 ≈ 46.67, so 46.
        if(audioManager==null)
            audioManager = (AudioManager) WatchApplication.getInstance().getSystemService(Context.AUDIO_SERVICE);
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        return  (int) (currentVolume*100.0F/maxVolume);
    }

    /**
     * 初始化MediaSessionManager
     */
    public void initMediaSessionManager(NotificationListenerService service) {
        // The listener component identifies the notification listener service through which
        // MediaSessionManager grants access to other apps' sessions.
        mediaSessionManager = (MediaSessionManager) WatchApplication.getInstance().getSystemService(Context.MEDIA_SESSION_SERVICE);
        ComponentName componentName = new ComponentName(service.getApplicationContext(), service.getClass());
        musicSessionListener = new MusicSessionListener();
        // The change listener is added before the list is read, so later changes are not missed.
        mediaSessionManager.addOnActiveSessionsChangedListener(musicSessionListener, componentName);
        // Callbacks on the old controllers are detached before the list is replaced, so a repeated
        // init leaves none behind. registerSessionCallbacks then pushes the initial state.
        synchronized (this) {
            unregisterSessionCallbacks();
            mActiveSessions = mediaSessionManager.getActiveSessions(componentName);
            registerSessionCallbacks();
        }
    }

    /**
     * 注册播放回调
     */
    private void registerSessionCallbacks() {
        // A callback is made only for packages missing from callMap. Its starting playState comes
        // from the session, or from currentPlayState when the session has none.
        try {
            if (callMap == null) {
                callMap = new HashMap<String, MusicInfoCall>();
            }
            for (MediaController mediaCtrl : mActiveSessions) {
                MusicInfoCall musicInfoCall = callMap.get(mediaCtrl.getPackageName());
                if (musicInfoCall == null) {
                    PlaybackState playbackState = mediaCtrl.getPlaybackState();
                    int state = PlaybackState.STATE_STOPPED;
                    if (playbackState != null) {
                        state = playbackState.getState();
                    } else {
                        state = currentPlayState;
                    }
                    musicInfoCall = new MusicInfoCall(mediaCtrl.getPackageName(), state);
                    callMap.put(mediaCtrl.getPackageName(), musicInfoCall);
                }
                // Runs for reused callbacks too; both callers detach every callback first with
                // unregisterSessionCallbacks.
                mediaCtrl.registerCallback(musicInfoCall);
            }
            // Reports once after registering so the device sees the current player straight away.
            // Nothing is sent when no info can be read.
            MusicPlayerInfo musicPlayerInfo = getCurrentPlayerMusicInfo();
            Log.i(TAG,"注册回调");
            if (musicPlayerInfo != null) {
                sendMusicInfoCommand(musicPlayerInfo);
            }else
                Log.i(TAG,"注册回调不存在musicPlayerInfo");
        }catch (Exception e){
            e.printStackTrace();
        }
    }



    /**
     * Detaches callbacks but keeps the map entries, so re-registration reuses the objects and
     * their last playState. Null controllers are skipped.
     */
    private void unregisterSessionCallbacks() {
        if (mActiveSessions == null || callMap == null) return;
        for (MediaController controller : mActiveSessions) {
            MusicInfoCall musicInfoCall = controller == null ? null : callMap.get(controller.getPackageName());
            if (musicInfoCall != null) {
                controller.unregisterCallback(musicInfoCall);
            }
        }
    }

    /**
     * A non-empty list replaces the session list and re-registers callbacks. An empty or null list
     * clears everything and reports the player as stopped.
     */
    class MusicSessionListener implements MediaSessionManager.OnActiveSessionsChangedListener {
        @Override
        public void onActiveSessionsChanged(List<MediaController> list) {
            if (list != null && !list.isEmpty()) {

                for (MediaController mediaController : list) {
                    String notifyPackage = mediaController.getPackageName();
                    Log.e(TAG, "MyApplication onActiveSessionsChanged mediaController.getPackageName: " + notifyPackage);
                }

                synchronized (this) {
                    unregisterSessionCallbacks();
                    mActiveSessions = list;
                    registerSessionCallbacks();
                }

            } else {
                // With mActiveSessions null, getCurrentPlayerMusicInfo returns null, so a STOPPED
                // report with no track is sent.
                Log.i(TAG, "音乐播放器被完全删除");
                unregisterSessionCallbacks();
                mActiveSessions = null;
                currentPlayState = PlaybackState.STATE_STOPPED;
                MusicPlayerInfo musicPlayerInfo = getCurrentPlayerMusicInfo();
                if(musicPlayerInfo==null){
                    musicPlayerInfo = new MusicPlayerInfo();
                    musicPlayerInfo.playState = PlaybackState.STATE_STOPPED;
                }
                sendMusicInfoCommand(musicPlayerInfo);
            }
        }
    }

    /**
     * One instance per package. playState holds the last state seen in onPlaybackStateChanged, or
     * the value it was created with.
     */
    class MusicInfoCall extends MediaController.Callback {
        String packageName;
        int playState;

        public MusicInfoCall(String packageName, int playState) {
            this.packageName = packageName;
            this.playState = playState;
        }

        @Override
        public void onMetadataChanged(MediaMetadata metadata) {
            // The report is built straight from the callback's metadata instead of re-reading the
            // session.
            if (metadata != null) {

                String trackName = metadata.getString(MediaMetadata.METADATA_KEY_TITLE);
                String artistName = metadata.getString(MediaMetadata.METADATA_KEY_ARTIST);
                String albumArtistName = metadata.getString(MediaMetadata.METADATA_KEY_ALBUM_ARTIST);
                String albumName = metadata.getString(MediaMetadata.METADATA_KEY_ALBUM);
                long duration = metadata.getLong(MediaMetadata.METADATA_KEY_DURATION);

                Log.i(TAG, "---------------------------------");
                Log.i(TAG, "| trackName: " + trackName);
                Log.i(TAG, "| artistName: " + artistName);
                Log.i(TAG, "| albumArtistName: " + albumArtistName);
                Log.i(TAG, "| albumName: " + albumName);
                Log.i(TAG, "| duration:" + duration);
                Log.i(TAG, "---------------------------------");

                // While not bound, the stored name and artist are cleared and nothing is sent.
                if(!BackCommon.isBindSuccess){
                    musicName = "";
                    musicArtist = "";
                    return;
                }
                musicName = trackName;
                musicArtist = artistName;
                MusicPlayerInfo musicPlayerInfo = new MusicPlayerInfo();
                musicPlayerInfo.totalTime = duration;
                musicPlayerInfo.musicName = trackName;
                musicPlayerInfo.artist = artistName;
                // These three packages report the reduced currentPlayState; all others report this
                // callback's stored playState.
                if (!TextUtils.isEmpty(packageName)&&(packageName.equalsIgnoreCase("com.dywx.larkplayer")
                    ||packageName.equalsIgnoreCase("com.eliferun.music")||packageName.equalsIgnoreCase("com.kuaiyuhudong.djshow"))) {
                    if(currentPlayState==PlaybackState.STATE_STOPPED||currentPlayState==PlaybackState.STATE_PAUSED
                    ||currentPlayState==PlaybackState.STATE_NONE){
                        musicPlayerInfo.playState = PlaybackState.STATE_STOPPED;
                    }else {
                        musicPlayerInfo.playState = PlaybackState.STATE_PLAYING;
                    }
                }else
                    musicPlayerInfo.playState = playState;
                Log.i(TAG,"onMetadataChanged--");
                sendMusicInfoCommand(musicPlayerInfo);
            }
        }

        @Override
        public void onPlaybackStateChanged(PlaybackState state) {
            // The state is stored even for the package that is skipped below. That package's
            // updates are never reported; its state comes from controlPlayer instead.
            if (state != null) {
                playState = state.getState();
                if (TextUtils.isEmpty(packageName))
                    return;
                if (packageName.equalsIgnoreCase("com.sing.client")) {
                    return;
                }
                // The info is read from the last active session, which may belong to another
                // package than this callback. Its state is then overwritten with this callback's
                // state.
                MusicPlayerInfo musicPlayerInfo = getCurrentPlayerMusicInfo();
                if (musicPlayerInfo != null) {
                    musicPlayerInfo.playState = playState;
                    if ("com.kuaiyuhudong.djshow".equalsIgnoreCase(packageName)) {
                        if(currentPlayState==PlaybackState.STATE_STOPPED||currentPlayState==PlaybackState.STATE_PAUSED
                        ||currentPlayState==PlaybackState.STATE_NONE){
                            musicPlayerInfo.playState = PlaybackState.STATE_STOPPED;
                        }else {
                            musicPlayerInfo.playState = PlaybackState.STATE_PLAYING;
                        }
                    }
                    Log.e(TAG,"---MediaController.Callback : "+state.getState()+","+ packageName);
                    sendMusicInfoCommand(musicPlayerInfo);
                }
            }
        }

        @Override
        public void onSessionDestroyed() {
            Log.i(TAG, "onSessionDestroyed:" + packageName);
        }

    }

    /**
     * 解析bundle参数
     */
    private MusicPlayerInfo getInfoFromMediaControl(MediaController mediaController) {
        // Metadata is preferred. The extras bundle is read with the same keys as a fallback.
        // playState is left at its default for the caller to set.
        if (mediaController != null) {
            MediaMetadata mediaMetadata = mediaController.getMetadata();
            if (mediaMetadata != null) {
                Log.e(TAG, "Metadata:");
                MusicPlayerInfo mediaInfo = new MusicPlayerInfo();
                mediaInfo.musicName = mediaMetadata.getString(MediaMetadata.METADATA_KEY_TITLE);
                mediaInfo.artist = mediaMetadata.getString(MediaMetadata.METADATA_KEY_ARTIST);
                mediaInfo.totalTime=mediaMetadata.getLong(MediaMetadata.METADATA_KEY_DURATION);
                return mediaInfo;
            } else {
                Bundle bundle = mediaController.getExtras();
                if (bundle != null) {
                    MusicPlayerInfo mediaInfo = new MusicPlayerInfo();
                    mediaInfo.musicName = bundle.getString(MediaMetadata.METADATA_KEY_TITLE);
                    mediaInfo.artist = bundle.getString(MediaMetadata.METADATA_KEY_ARTIST);
                    mediaInfo.totalTime=bundle.getLong(MediaMetadata.METADATA_KEY_DURATION);
                    Log.e(TAG, "bundle:" + JSONObject.toJSONString(bundle));
                    return mediaInfo;
                }
            }
        }
        return null;
    }


    /**
     * 发送音乐信息到设备上
     */
    public void sendMusicInfoCommand(MusicPlayerInfo musicPlayerInfo) {
        // The current volume percentage goes into every report. The response is built and logged
        // even when it is not sent, which happens only when it is non-null and
        // BackCommon.isBindSuccess is true.
        int audio = getAudioPercentage();
        EABleMusicRespond respond = new MusicResponse().getResponseInfo(musicPlayerInfo, audio);
        Log.i(TAG, "传输手表："+ JSONObject.toJSONString(respond));
        if (respond != null && BackCommon.isBindSuccess) {
            EABleManager.getInstance().musicQueryResponse(respond);
        }
    }

    /**
     * 设置当前播放状态
     */
    public void setCurrentPlayState(final int state) {
        Log.i(TAG,"currentPlayState:"+state);
        // Ignored while the last session belongs to this package, because controlPlayer sets
        // currentPlayState for it.
        if (mActiveSessions != null && !mActiveSessions.isEmpty()) {
            MediaController mediaController = mActiveSessions.get(mActiveSessions.size() - 1);
            if (mediaController != null&&"com.kuaiyuhudong.djshow".equalsIgnoreCase(mediaController.getPackageName())) {
                return; //由后面的监听进行控制
            }
        }
        // The new state is stored first, so the report built next uses it wherever the session has
        // no PlaybackState.
        currentPlayState = state;
        MusicPlayerInfo musicPlayerInfo = getCurrentPlayerMusicInfo();
        if (musicPlayerInfo != null) {
            sendMusicInfoCommand(musicPlayerInfo);
        }
        else
            Log.i(TAG,"currentPlayState:没有获取到音乐信息");
    }


    /**
     * 发送媒体广播，控制播放器
     */
    private void sendMediaBroadcast(final int state) {
        // Mapping differs from sendMediaKeyEvent: 0 sends STOP and 2 sends PAUSE. The down and up
        // intents carry the same event time and are sent as ACTION_MEDIA_BUTTON broadcasts.
        long eventTime = System.currentTimeMillis();
        KeyEvent keyEvent = null;

        int keycode = 0;

        if (state == 0) {
            keycode = KeyEvent.KEYCODE_MEDIA_STOP;
        } else if (state == 1) {
            keycode = KeyEvent.KEYCODE_MEDIA_PLAY;
        } else if (state == 2) {
            keycode = KeyEvent.KEYCODE_MEDIA_PAUSE;
        } else if (state == 3) {
            keycode = KeyEvent.KEYCODE_MEDIA_NEXT;
        } else if (state == 4) {
            keycode = KeyEvent.KEYCODE_MEDIA_PREVIOUS;
        }

        Intent downIntent = new Intent(Intent.ACTION_MEDIA_BUTTON, null);
        keyEvent =  new KeyEvent(eventTime, eventTime, KeyEvent.ACTION_DOWN, keycode, 0);
        downIntent.putExtra(Intent.EXTRA_KEY_EVENT, keyEvent);
        WatchApplication.getmContext().sendBroadcast(downIntent, null);

        Intent upIntent = new Intent(Intent.ACTION_MEDIA_BUTTON, null);
        keyEvent = new KeyEvent(eventTime, eventTime, KeyEvent.ACTION_UP, keycode, 0);
        upIntent.putExtra(Intent.EXTRA_KEY_EVENT, keyEvent);
        WatchApplication.getmContext().sendBroadcast(upIntent, null);
    }

}
