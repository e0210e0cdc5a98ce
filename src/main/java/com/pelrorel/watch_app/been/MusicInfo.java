/*
 * Public-field description of one music file: names, artist and author, path, format, an int
 * duration, mType and a selection flag.
 */
package com.pelrorel.watch_app.been;

public class MusicInfo {
    public String musicName;
    public String album_artist;
    public String musicFilePath;//音乐路径
    public String displayName;//文件名称
    public String musicAuth;//音乐作者
    public String musicFormat;//音乐格式
    public int musicTime;
    public String mType;
    public boolean isSelect;
}
