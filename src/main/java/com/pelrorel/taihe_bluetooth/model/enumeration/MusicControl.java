package com.pelrorel.taihe_bluetooth.model.enumeration;

/**
 * Player control sent by the watch (u8802_music_control), codes 0 to 5.
 */
public enum MusicControl {
    play_start(0),
    play_stop(1),
    previous_song(2),
    next_song(3),
    volume_up(4),
    volume_reduction(5);

    private int value;
    private MusicControl(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
