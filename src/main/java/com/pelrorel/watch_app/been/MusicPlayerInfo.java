package com.pelrorel.watch_app.been;

/**
 * Snapshot of the player: title, artist, total length, position and play state.
 */
public class MusicPlayerInfo {
    public String musicName;//音乐名称
    public long totalTime;//音乐总时长
    public long currentPosition;//音乐当前位置
    public int playState;//播放状态
    public String artist;//歌手
}
