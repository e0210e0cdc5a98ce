/*
 * Abstract base for outgoing packet holders. Each subclass decides how addData stores bytes, how
 * changeSendNum advances the shared sendNum and what getArrayBlockingQueue returns. ChannelType
 * tags the link, MutualState the send phase.
 */
package com.pelrorel.taihe_bluetooth.data_package;

import com.pelrorel.taihe_bluetooth.core.EABleDataStack;

public abstract class EABleSendData {
    final String TAG = getClass().getSimpleName();

    protected ChannelType channelType;
    public MutualState mutualState;
    /**
     * Starts at 0 and is raised only by subclasses.
     */
    protected int sendNum;
    public int getSendNum() {
        return sendNum;
    }
    public abstract void changeSendNum();
    public ChannelType getChannelType() {
        return channelType;
    }

    public abstract void addData(byte[] data);
    public abstract EABleDataStack<byte[]> getArrayBlockingQueue();

    /** 发送类型状态   */
    public enum ChannelType{
        east_apex_01,
        east_apex_02,
        east_apex_03,
        east_apex_04,
        east_apex_05,
        jieli
    }

    /** 发送状态   */
    public enum MutualState{
        /** 空闲   */
        idle,
        /** 即将发送   */
        start_mutual,
        /** 正在发送   */
        mutual,
        /** 停止发送   */
        mutual_end
    }
}
