/*
 * Tracks progress through an in-memory byte array being sent: the array, how many bytes have gone
 * and how many to read per step.
 */
package com.pelrorel.watch_app.been;

public class OtaData {
    /**
     * Package-private fields, so same-package code can change them without going through the
     * setters.
     */
    byte[] sendDta;//发送数据
    int sentDataSize;//已发送数据大小
    int oneReadSize;//一次读取字节数

    public byte[] getSendDta() {
        return sendDta;
    }

    public void setSendDta(byte[] sendDta) {
        this.sendDta = sendDta;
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
