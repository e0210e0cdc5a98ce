/*
 * Rings the phone loudly when a watch asks to find it, and tells the watch when ringing starts and
 * stops. One shared instance keeps one static MediaPlayer. startPlaySearchPhoneMusic builds that
 * player from the default ringtone, or else from a bundled sound picked by locale. startPlay then
 * raises the volume and replies to the watch. stopSearchPhone releases the player, restores the
 * volume and mode saved at start, gives up audio focus and sends the stop reply, through
 * E03Manager for E03 watches and EABleManager for others.
 */
package com.pelrorel.watch_app.callback.self;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;

import com.common.lib.R;
import com.common.lib.WatchApplication;
import com.common.lib.common.AppCommon;
import com.common.lib.green_db.user.Person;
import com.common.lib.utils.BlueToothInfoUtils;
import com.common.lib.utils.LogUtils;
import com.pelrorel.taihe_bluetooth.EABleManager;
import com.pelrorel.taihe_bluetooth.model.EABlePhoneSeek;
import com.pelrorel.taihe_bluetooth.model.enumeration.PhoneOps;
import com.pelrorel.taihe_bluetooth.model.enumeration.PhoneOpsStatus;
import com.pelrorel.watch_app.provider.UIDataProvider;
import com.pelrorel.watch_app.utils.Uri2FileUtils;
import com.e03.bluetooth.callback.GeneralCallback;
import com.e03.bluetooth.core.E03Manager;

import java.util.Locale;

/**
 * 手机响应的类
 */
public class PlaySearchPhoneMusic {
    /**
     * Created lazily in getInstance under a class lock, so all callers share one ringing state.
     */
    private static PlaySearchPhoneMusic playSearchPhoneMusic;
    /**
     * Non-null while a ring is set up. startPlaySearchPhoneMusic reuses it, and stopSearchPhone
     * releases it and sets it back to null.
     */
    private static MediaPlayer mediaPlayer;
    final String TAG = this.getClass().getSimpleName();
    /**
     * Audio mode saved when playback starts and put back by stopSearchPhone.
     */
    int currentMode = AudioManager.MODE_NORMAL;
    /**
     * Stream volume saved when playback starts; it stays -1 until then.
     */
    int currentAudio = -1;
    /**
     * Player source: 1 for the ringtone on the ring stream, 2 for the bundled sound on the music
     * stream, and -1 when nothing is set up. stopSearchPhone resets it to -1.
     */
    int mType = -1;
    AudioFocus audioFocus;

    private PlaySearchPhoneMusic() {

    }

    public static PlaySearchPhoneMusic getInstance() {
        if (playSearchPhoneMusic == null) {
            synchronized (PlaySearchPhoneMusic.class) {
                if (playSearchPhoneMusic == null) {
                    playSearchPhoneMusic = new PlaySearchPhoneMusic();
                }
            }
        }
        return playSearchPhoneMusic;
    }

    /**
     * 创建播放器
     * 优先使用来电铃声，如果来电铃声不可用，使用默认的音乐
     */
    private int initPlayer() {
        // Returns 0 if a player already exists, 1 after loading the ringtone path and 2 after
        // falling back to the bundled sound. The local mType hides the field, so only the caller
        // stores the result. If setDataSource throws, the half-built player is released and the
        // path cleared, so the fallback below runs.
        Log.e(TAG, "创建播放器");
        int mType = 0;
        if (null != mediaPlayer) {
            return mType;
        }
        String podPath = getRingTonePath();//获取手机铃声路径
        if (!TextUtils.isEmpty(podPath)) {
            mType = 1;
            try {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(podPath);
            } catch (Exception e) {
                if (null != mediaPlayer) {
                    mediaPlayer.release();
                }
                podPath = "";
            }
        }
        if (TextUtils.isEmpty(podPath)) {
            int mAudio = getNewAudio();
            //切换为默认的音乐
            mediaPlayer = MediaPlayer.create(WatchApplication.getmContext(), mAudio);
            mType = 2;
        }
        return mType;
    }

    /**
     * 设置播放状态
     */
    private void setMediaPlayer(int mType) {
        // Sets looping so the sound repeats until stopSearchPhone, picks the stream that matches
        // the source type and holds a partial wake lock while playing.
        if (null != mediaPlayer) {
            mediaPlayer.setLooping(true);
            if (mType == 1) {
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_RING);
            } else {
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            }
            mediaPlayer.setWakeMode(WatchApplication.getmContext(), PowerManager.PARTIAL_WAKE_LOCK);
            mediaPlayer
                    .setOnErrorListener(new MediaPlayer.OnErrorListener() {
                        @Override
                        public boolean onError(MediaPlayer mp, int what, int extra) {
                            Log.e(TAG, "错误码:" + what + ",精准:" + extra);
                            // On any playback error the player is rebuilt from the bundled sound.
                            // The old instance is released before it is replaced.
                            int m = getNewAudio();
                            try {
                                mp.release();
                                mediaPlayer = MediaPlayer.create(WatchApplication.getmContext(), m);
                                mediaPlayer.setLooping(true);
                                // mType here is the captured parameter, so the rebuilt player
                                // keeps the stream of the original source even though it now plays
                                // the bundled sound.
                                if (mType == 1) {
                                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_RING);
                                } else {
                                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                }
                                mediaPlayer.setWakeMode(WatchApplication.getmContext(), PowerManager.PARTIAL_WAKE_LOCK);
                                startPlay(2);
                            } catch (Exception e) {

                            }
                            return false;
                        }
                    });
        }
    }

    /**
     * 获取来电铃声的路径
     */
    private String getRingTonePath() {
        // Returns null when the system reports no default ringtone URI; otherwise returns whatever
        // Uri2FileUtils resolves.
        String path = null;
        //获取默认的来电铃声URI
        Uri uri = RingtoneManager.getActualDefaultRingtoneUri(WatchApplication
                .getmContext(), RingtoneManager.TYPE_RINGTONE);
        if (null != uri) {
            path = new Uri2FileUtils().getAudioPathFromUri(uri);
        }
        return path;
    }

    /**
     * Picks R.raw.here when the default locale's language is "zh" in any case (for example zh_TW),
     * and R.raw.hereen for any other or empty language.
     */
    private int getNewAudio() {
        int mAudio;
        //国际语言 其他国家
        String lang = Locale.getDefault().getLanguage();
        if (!TextUtils.isEmpty(lang)) {
            if (lang.equalsIgnoreCase("zh")) {//中文
                mAudio = R.raw.here;
            } else {//其他语言
                mAudio = R.raw.hereen;
            }
        } else {//默认
            mAudio = R.raw.hereen;
        }
        return mAudio;
    }

    public void startPlaySearchPhoneMusic() {
        // A player is built only when none exists; an existing one keeps the stored mType. Any
        // exception is swallowed, so a failed setup does not reach the caller and sends no reply.
        try {
            if (null == mediaPlayer) {
                mType = initPlayer();
                if (mType != 0) {
                    setMediaPlayer(mType);
                }
            }
            startPlay(mType);
        } catch (Exception e) {

        }
    }

    /**
     * 开始播放音乐
     */
    private void startPlay(final int mType) {
        // Does nothing when there is no player or it is already playing, so a repeated search
        // request neither restarts the sound nor sends a second reply.
        if (null != mediaPlayer && !mediaPlayer.isPlaying()) {
            try {
                MediaPlayer.OnPreparedListener preparedListener = new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        Log.e(TAG, "预处理完成");
                        try {
                            if (null != mediaPlayer) {
                                mediaPlayer.start();
                            }

                            AudioManager audioManager = (AudioManager) WatchApplication.getmContext().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
                            if (null != audioManager) {
                                // The current volume and mode are saved before they are changed,
                                // so stopSearchPhone can put them back.
                                currentAudio = audioManager.getStreamVolume(mType == 1 ? AudioManager.STREAM_RING : AudioManager.STREAM_MUSIC);
                                currentMode = audioManager.getMode();
                                int max = audioManager.getStreamMaxVolume(mType == 1 ? AudioManager.STREAM_RING : AudioManager.STREAM_MUSIC);
                                LogUtils.e(TAG, "最大音量:" + max + " -- " + max);
                                audioManager.adjustStreamVolume(mType == 1 ? AudioManager.STREAM_RING : AudioManager.STREAM_MUSIC, AudioManager.ADJUST_UNMUTE, 0);
                                // The stream is unmuted and raised to its maximum so the phone can
                                // be heard, then the mode switches to communication with the
                                // speakerphone on.
                                audioManager.setStreamVolume(mType == 1 ? AudioManager.STREAM_RING : AudioManager.STREAM_MUSIC, max, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                                mediaPlayer.setVolume(max, max);
                                audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                                audioManager.setSpeakerphoneOn(true);
                                if (audioFocus == null) {
                                    audioFocus = new AudioFocus();
                                }
                                // Focus is requested as transient with ducking, on the music
                                // stream for both source types.
                                audioManager.requestAudioFocus(audioFocus, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK);
                            }
                        } catch (Exception e) {

                        }

                    }
                };
                mediaPlayer.setOnPreparedListener(preparedListener);
                // Playback starts in onPrepared. Prepare must happen first, since calling start
                // earlier would fail; a player from the create factory is already prepared.
                if (mType == 2) {
                    preparedListener.onPrepared(mediaPlayer);
                } else {
                    mediaPlayer.prepareAsync();
                }
                // The reply to the watch is sent right after prepare is scheduled, so for the
                // ringtone source it can go out before the sound actually starts.
                Log.e(TAG, "开始播放音乐");
                Person person = UIDataProvider.getUserInfo();
                if (null != person) {
                    // The watch type is decided from the stored device name; with no stored user,
                    // no reply is sent.
                    boolean isE03 = new BlueToothInfoUtils().isE03Watch(person.uDeviceName);
                    if (isE03) {//E03手表
                        e03SearchPhoneResponse(true);
                    } else {
                        //返回应答给手表
                        responseSearchPhone(true, 0);
                    }
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * 通知SDK 已经搜索到手机，通知手表
     */
    private void responseSearchPhone(boolean isFlag, int status) {
        // isFlag picks success or fail. Status 0 sends search_phone, 1 sends stop_search_phone,
        // and any other value leaves the operation unset.
        EABlePhoneSeek stopPhoneSeek = new EABlePhoneSeek();
        if (!isFlag) {
            stopPhoneSeek.setE_ops_status(PhoneOpsStatus.fail);
        } else {
            stopPhoneSeek.setE_ops_status(PhoneOpsStatus.success);
        }
        if (status == 0) {
            stopPhoneSeek.setE_ops(PhoneOps.search_phone);
        } else if (status == 1) {
            stopPhoneSeek.setE_ops(PhoneOps.stop_search_phone);
        }
        boolean isVpn = AppCommon.isBindSuccess;
        // While not bound, the reply is dropped without notice.
        if (isVpn) {
            EABleManager.getInstance().mobileOperationResponse(stopPhoneSeek);
        }
    }

    /**
     * E03手表
     */
    private void e03SearchPhoneResponse(boolean isFlag) {
        // True reports that the phone is ringing and false that it stopped. The reply is sent only
        // while bound, and the outcome callbacks are ignored.
        boolean isVpn = AppCommon.isBindSuccess;
        if (isVpn) {
            E03Manager.getE03Manager().findPhoneWithRing(isFlag, new GeneralCallback() {
                @Override
                public void mutualFail(int reason_code, String reason) {

                }

                @Override
                public void success() {

                }

                @Override
                public void sendSuccess() {

                }
            });
        }
    }

    /**
     * 停止查找手机的响铃
     */
    public void stopSearchPhone() {
        // stop is guarded because it can throw when the player is not in a playable state. Release
        // and clearing the field still follow, so the next start builds a new player.
        if (null != mediaPlayer) {
            try {
                mediaPlayer.stop();
            } catch (Exception e) {

            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        AudioManager audioManager = (AudioManager) WatchApplication.getmContext().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        if (null != audioManager) {
            try {
                // Volume is restored only when a source was set up. After this call mType is -1,
                // so a second stop leaves the volume alone.
                if (mType >= 0) {
                    audioManager.setStreamVolume(mType == 1 ? AudioManager.STREAM_RING : AudioManager.STREAM_MUSIC, currentAudio, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                }
                // Mode goes to normal first and then to the saved mode, which is still normal if
                // playback never started.
                audioManager.setMode(AudioManager.MODE_NORMAL);
                if (currentMode >= 0) {
                    audioManager.setMode(currentMode);
                }
                if (audioManager.isSpeakerphoneOn()) {
                    audioManager.setSpeakerphoneOn(false);
                }
                mType = -1;
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (null != audioFocus) {
                audioManager.abandonAudioFocus(audioFocus);
            }
        }
        Person person = UIDataProvider.getUserInfo();
        if (null != person) {
            boolean isE03 = new BlueToothInfoUtils().isE03Watch(person.uDeviceName);
            if (isE03) {//E03手表
                e03SearchPhoneResponse(false);
            } else {
                // Non-E03 watches get a success reply for stop_search_phone; E03 watches are told
                // the ring is off.
                responseSearchPhone(true, 1);
            }
        }
    }

    /**
     * Only logs focus changes; losing focus does not pause or stop the ring.
     */
    class AudioFocus implements AudioManager.OnAudioFocusChangeListener {
        @Override
        public void onAudioFocusChange(int focusChange) {
            Log.e(TAG, "焦点改变");
        }
    }

}
