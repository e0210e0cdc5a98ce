/*
 * Carries one outgoing write: service UUID, characteristic UUID and payload bytes.
 */
package com.pelrorel.taihe_bluetooth.core;

public class BlueSendQueueData {
    public String serviceUUid;
    public String channelUUid;
    public byte[] sendData;//需要发送的数据内容
}
