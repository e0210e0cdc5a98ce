/*
 * Tracks the same progress pair as an in-memory send, but with the data held in a File: bytes
 * already sent and bytes per read.
 */
package com.pelrorel.watch_app.been;

import java.io.File;

public class OtaFirmwareData {
    /**
     * Package-private like the counters below; the setter stores the File reference exactly as
     * given.
     */
    File f;
    int sentDataSize;//已发送的数据大小
    int oneReadSize;//一次读取的数据大小

    public File getF() {
        return f;
    }

    public void setF(File f) {
        this.f = f;
    }

    public int getSentDataSize() {
        return sentDataSize;
    }

    public void setSentDataSize(int sentDataSize) {
        this.sentDataSize = sentDataSize;
    }

    public int getOneReadSize() {
        return oneReadSize;
    }

    public void setOneReadSize(int oneReadSize) {
        this.oneReadSize = oneReadSize;
    }
}
