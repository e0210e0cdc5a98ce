package com.evvirio.jieli.dial;

//捷里手表初始化回调
public interface JieliWatchInitCallback {
    //初始化结果回调给上层
    void initResult(int code);
}
