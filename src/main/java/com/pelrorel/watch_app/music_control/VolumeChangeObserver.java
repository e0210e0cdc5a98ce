/*
 * Wraps the system AudioManager to change the music stream's volume and to send media-key presses
 * (play/pause, stop, play, next, previous) to whatever app is playing. The constructor fetches one
 * AudioManager, and every method works through it. The volume getters return fallback values
 * instead of throwing, and getVolumeNum turns a raw level into a percentage of the stream maximum.
 * The Context overloads dispatch a down/up key pair and then also send an ordered MEDIA_BUTTON
 * broadcast.
 */
package com.pelrorel.watch_app.music_control;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.util.Log;
import android.view.KeyEvent;

public class VolumeChangeObserver {

    private final String TAG = getClass().getSimpleName();

    private AudioManager mAudioManager;

    public VolumeChangeObserver(Context context) {
        // Uses the application context, so the service lookup does not depend on the caller's own
        // Context.
        mAudioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    public void adjustVolume(int detail) {
        // When the manufacturer string is "Vivo" (case ignored), the level is set directly in
        // steps of two. Any other detail value on this branch does nothing.
        if ("Vivo".equalsIgnoreCase(Build.MANUFACTURER)) {
            if (detail == AudioManager.ADJUST_RAISE) {
                int maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                Log.e(TAG, "音量最大值:" + maxVolume);
                int currentVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                // With a maximum of 15 and a current level of 14, this gives 16, which is capped
                // to 15.
                int volume = currentVolume + 2;
                if (volume >= maxVolume) {
                    volume = maxVolume;
                }
                Log.e(TAG, "设置音量:" + volume + ",当前音量:" + currentVolume);
                mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
            } else if (detail == AudioManager.ADJUST_LOWER) {
                int currentVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                // A current level of 1 would give -1, so the level is clamped to 0.
                if (currentVolume - 2 < 0) {
                    currentVolume = 0;
                } else {
                    currentVolume = currentVolume - 2;
                }
                mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, 0);
            }
        } else {
            // On other devices, detail is passed straight to the system, and FLAG_SHOW_UI shows
            // the volume panel.
            mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, detail, AudioManager.FLAG_SHOW_UI);
        }
    }

    public boolean isMusicActive() {
        return mAudioManager.isMusicActive();
    }

    public int getCurrentMusicVolume() {
        try {
            if (null != mAudioManager) {
                return mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            }
        } catch (Exception e) {

        }
        // Returns -1 when the manager is null or the call throws.
        return -1;
    }

    public int getMaxMusicVolume() {
        try {
            if (null != mAudioManager) {
                return mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            }
        } catch (Exception e) {

        }

        // Falls back to 15 when the manager is null or the call throws.
        return 15;
    }

    public int getVolumeNum(int musicVolume) {
        // Integer arithmetic truncates: a level of 7 out of 15 gives 700 / 15 = 46.
        return musicVolume * 100 / getMaxMusicVolume();
    }

    public void playOrPauseMusic() {
        KeyEvent keyEvent0 = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
        KeyEvent keyEvent1 = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
        // Sends a down event followed by an up event, so receivers see one complete key press.
        mAudioManager.dispatchMediaKeyEvent(keyEvent0);
        mAudioManager.dispatchMediaKeyEvent(keyEvent1);
    }

    public void playOrPauseMusic(Context context) {
        KeyEvent keyEvent0 = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
        KeyEvent keyEvent1 = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
        mAudioManager.dispatchMediaKeyEvent(keyEvent0);
        mAudioManager.dispatchMediaKeyEvent(keyEvent1);

        // The broadcast carries only an up event. Passing a null permission means receivers need
        // no permission to get it.
        KeyEvent kd = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
        Intent intent = new Intent("android.intent.action.MEDIA_BUTTON");
        intent.putExtra("android.intent.extra.KEY_EVENT", kd);
        context.sendOrderedBroadcast(intent, null);
    }

    public void pauseMusic() {
        // Sends the STOP key code, not PAUSE.
        KeyEvent keyEvent0 = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_STOP);
        KeyEvent keyEvent1 = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_STOP);
        mAudioManager.dispatchMediaKeyEvent(keyEvent0);
        mAudioManager.dispatchMediaKeyEvent(keyEvent1);
    }

    public void playMusic() {
        KeyEvent keyEvent0 = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY);
        KeyEvent keyEvent1 = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PLAY);
        mAudioManager.dispatchMediaKeyEvent(keyEvent0);
        mAudioManager.dispatchMediaKeyEvent(keyEvent1);
    }

    public void nextMusic(Context context) {
        KeyEvent keyEvent0 = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_NEXT);
        KeyEvent keyEvent1 = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_NEXT);
        mAudioManager.dispatchMediaKeyEvent(keyEvent0);
        mAudioManager.dispatchMediaKeyEvent(keyEvent1);

        // Follows the same pattern as playOrPauseMusic(Context): a dispatched key pair, then an
        // up-only ordered broadcast.
        KeyEvent kd = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_NEXT);
        Intent intent = new Intent("android.intent.action.MEDIA_BUTTON");
        intent.putExtra("android.intent.extra.KEY_EVENT", kd);
        context.sendOrderedBroadcast(intent, null);
    }

    public void previousMusic(Context context) {
        KeyEvent keyEvent0 = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PREVIOUS);
        KeyEvent keyEvent1 = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PREVIOUS);
        mAudioManager.dispatchMediaKeyEvent(keyEvent0);
        mAudioManager.dispatchMediaKeyEvent(keyEvent1);

        KeyEvent kd = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PREVIOUS);
        Intent intent = new Intent("android.intent.action.MEDIA_BUTTON");
        intent.putExtra("android.intent.extra.KEY_EVENT", kd);
        context.sendOrderedBroadcast(intent, null);
    }
}
