/*
 * Playback states coded 0 to 2: not playing, playing and stopped.
 */
package com.pelrorel.taihe_bluetooth.model.enumeration;

public enum MusicStatus {
    not_play(0),
    playing(1),
    stop_play(2);

    private int value;
    private MusicStatus(int value) {
        this.value = value;
    }

    public int getValue(){
        return value;
    }
}
