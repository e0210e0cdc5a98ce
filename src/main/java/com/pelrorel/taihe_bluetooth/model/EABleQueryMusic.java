/*
 * Carries a single music query type, e_app, used to ask about playback state. It is null until
 * setE_app is called.
 */
package com.pelrorel.taihe_bluetooth.model;

import com.pelrorel.taihe_bluetooth.model.enumeration.MusicQueryType;

/**
 * 查询音乐播放状态
 */
public class EABleQueryMusic {

    /**
     * 查询音乐播放类型
     */
    private MusicQueryType e_app;

    public MusicQueryType getE_app() {
        return e_app;
    }

    public void setE_app(MusicQueryType e_app) {
        this.e_app = e_app;
    }
}
