/*
 * Converts the phone's current player state into the EABleMusicRespond object the Bluetooth SDK
 * sends to the watch. Title and artist are cut to at most 128 UTF-8 bytes, times go from
 * milliseconds to whole seconds, the numeric play state becomes a MusicStatus, and the volume is
 * clamped at zero.
 */
package com.pelrorel.watch_app.callback.self;

import android.text.TextUtils;

import com.pelrorel.taihe_bluetooth.model.EABleMusicRespond;
import com.pelrorel.taihe_bluetooth.model.enumeration.MusicStatus;
import com.pelrorel.watch_app.been.MusicPlayerInfo;

import java.nio.charset.Charset;

/**
 * 音乐相应类
 */
public class MusicResponse {

    /**
     * 将播放的数据对接SDK
     */
    public EABleMusicRespond getResponseInfo(MusicPlayerInfo mMusicPlayInfo, int volume) {
        // With null player info only the volume is set; every other field of the response is left
        // unset.
        EABleMusicRespond respond = new EABleMusicRespond();
        if (null != mMusicPlayInfo) {
            if (!TextUtils.isEmpty(mMusicPlayInfo.musicName)) {
                byte[] utf8 = mMusicPlayInfo.musicName.getBytes(Charset
                        .forName("utf-8"));
                // The limit is 128 UTF-8 bytes, not characters. The cut moves back to a
                // character boundary, so no multi-byte character is split.
                if (utf8.length > 128) {
                    byte[] ints = new byte[128];
                    System.arraycopy(utf8, 0, ints, 0, 128);
                    // utf8[128] is the first byte past the cut. If a 3-byte character spans
                    // indices 126 to 128, bytes 128 and 127 are continuation bytes, so end steps
                    // back to 126 and only bytes 0 to 125 are decoded.
                    int end = 128;
                    while (end > 0 && (utf8[end] & 0xC0) == 0x80) end--;
                    respond.setContent(new String(ints, 0, end, Charset
                            .forName("UTF-8")));
                } else {
                    respond.setContent(mMusicPlayInfo.musicName);
                }
            }

            if (!TextUtils.isEmpty(mMusicPlayInfo.artist)) {
                byte[] utf8 = mMusicPlayInfo.artist.getBytes(Charset.forName("utf-8"));
                if (utf8.length > 128) {
                    byte[] ints = new byte[128];
                    System.arraycopy(utf8, 0, ints, 0, 128);
                    // The artist is cut at a character boundary in the same way as the title.
                    int end = 128;
                    while (end > 0 && (utf8[end] & 0xC0) == 0x80) end--;
                    respond.setArtist(new String(ints, 0, end, Charset.forName("UTF-8")));
                } else {
                    respond.setArtist(mMusicPlayInfo.artist);
                }
            }
            // Negative times become 0. For example, 215500 ms becomes 215 seconds, because integer
            // division drops the remainder.
            respond.setDuration(mMusicPlayInfo.totalTime >= 0 ? (int) (mMusicPlayInfo.totalTime / 1000) : 0);
            respond.setElapsedtime(mMusicPlayInfo.currentPosition >= 0 ? (int) (mMusicPlayInfo.currentPosition / 1000) : 0);

            // State 0 maps to not_play, 1 and 2 to stop_play, and 3 to 6 and 8 to 11 to playing.
            // Any other value, such as 7, leaves the status unset.
            if (mMusicPlayInfo.playState == 0) {
                respond.setE_status(MusicStatus.not_play);
            } else if (mMusicPlayInfo.playState == 1 || mMusicPlayInfo.playState == 2) {
                respond.setE_status(MusicStatus.stop_play);
            } else if (mMusicPlayInfo.playState == 3 || mMusicPlayInfo.playState == 4 || mMusicPlayInfo.playState == 5 || mMusicPlayInfo.playState == 6 || mMusicPlayInfo.playState == 9 || mMusicPlayInfo.playState == 10 || mMusicPlayInfo.playState == 11 || mMusicPlayInfo.playState == 8) {
                respond.setE_status(MusicStatus.playing);
            }
        }
        if (volume < 0) {
            volume = 0;
        }
        respond.setVolume(volume);
        return respond;
    }

}
