/*
 * Holds the state of the track being played, sent back when the watch asks: a MusicStatus, title
 * and artist text, two time values and a volume. It is a mutable bean with one getter and setter
 * per field and no logic. Unset strings stay null and unset numbers stay 0.
 */
package com.pelrorel.taihe_bluetooth.model;

import com.pelrorel.taihe_bluetooth.model.enumeration.MusicStatus;

/**
 * The playing track, sent when the watch asks (d8802_music_respond).
 */
public class EABleMusicRespond {
    private MusicStatus e_status;
    /**
     * content and artist are plain references, so a null is stored and returned as null.
     */
    private String content;
    private String artist;
    /**
     * duration and elapsedtime are independent ints, and nothing keeps elapsedtime at or below
     * duration.
     */
    private int duration;
    private int elapsedtime;
    private int volume;

    public MusicStatus getE_status() {
        return e_status;
    }

    public void setE_status(MusicStatus e_status) {
        this.e_status = e_status;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getElapsedtime() {
        return elapsedtime;
    }

    public void setElapsedtime(int elapsedtime) {
        this.elapsedtime = elapsedtime;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }
}
