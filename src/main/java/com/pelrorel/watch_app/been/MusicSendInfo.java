/*
 * Pairs a status code with a bounded, thread-safe FIFO queue of SendFileInfo items.
 */
package com.pelrorel.watch_app.been;

import java.util.concurrent.ArrayBlockingQueue;

public class MusicSendInfo {
    public int code;//状态码
    public ArrayBlockingQueue<SendFileInfo> sendList;//发送列表
}
