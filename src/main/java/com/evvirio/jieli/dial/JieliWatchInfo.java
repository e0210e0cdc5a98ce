package com.evvirio.jieli.dial;

import com.jieli.jl_fatfs.model.FatFile;

//捷里表盘上下文信息
public class JieliWatchInfo {
    //当前手表文件上下文路径
    public FatFile mFatFile;
    //表盘在手表中存储路径
    public String path;
    //表盘数据文件名称
    public String name;
    //表盘当前显示图片地址
    public String bitmapUri;
    //表盘使用的字节大小
    public long size;
    //自定义表盘背景路径
    public String customBgFatPath;
    //表盘状态
    public int status;
    //表盘UUID
    public String uuid;
    //表盘当前版本
    public String version;

    //需要更新的表盘UUID
    public String updateUUID;
    //表盘需要进行更新的版本
    public String updateVersion;
    //表盘更新地址
    public String updateUrl;
    //表盘文件地址
    public String fileUrl;
}
