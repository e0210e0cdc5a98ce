/*
 * Serializable record of one music control action: an int control type, a volume and an elapsed
 * time held as a long.
 */
package com.pelrorel.watch_app.been;

import java.io.Serializable;

/**
 * 音乐控制类型数据
 */

public class MusicControlData implements Serializable {
    private int controlType;
    private int volume;
    /**
     * No unit is fixed here; the value is stored and returned unchanged by its getter and setter.
     */
    private long elapsedtime;

    public int getControlType() {
        return controlType;
    }

    public void setControlType(int controlType) {
        this.controlType = controlType;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public long getElapsedtime() {
        return elapsedtime;
    }

    public void setElapsedtime(long elapsedtime) {
        this.elapsedtime = elapsedtime;
    }
}
