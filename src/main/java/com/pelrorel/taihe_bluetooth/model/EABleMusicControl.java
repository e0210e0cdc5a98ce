/*
 * Holds one phone music-control message as a mutable bean with three values: a control operation,
 * a volume and an elapsed time. Each getter and setter pair stores and returns its value
 * unchanged, with no range check.
 */
package com.pelrorel.taihe_bluetooth.model;

import com.pelrorel.taihe_bluetooth.model.enumeration.MusicControl;

/**
 * 手机音乐控制
 */
public class EABleMusicControl {

    /**
     * 音乐控件操作
     */
    private MusicControl e_ops;

    /**
     * 当前音量
     */
    private int volume;

    /**
     * 已消耗时间
     */
    private long elapsedtime;

    public MusicControl getE_ops() {
        return e_ops;
    }

    public void setE_ops(MusicControl e_ops) {
        this.e_ops = e_ops;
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
