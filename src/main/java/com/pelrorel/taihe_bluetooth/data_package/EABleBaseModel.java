/*
 * Buffers the byte packets of one outgoing command in a bounded stack and supports resending them.
 * addData pushes each non-null packet into the stack and, for channel types that have a backup
 * list, into that list too. changeSendNum raises the shared sendNum and refills the stack from the
 * backup on the first and second retry. getArrayBlockingQueue hands out the stack until sendNum
 * reaches 3, then discards both containers and returns null.
 */
package com.pelrorel.taihe_bluetooth.data_package;

import android.util.Log;

import com.pelrorel.taihe_bluetooth.core.EABleDataStack;

import java.util.ArrayList;
import java.util.List;

public class EABleBaseModel extends EABleSendData {
    private final String TAG = getClass().getSimpleName();
    /** 发送数据阻塞队列   */
    private EABleDataStack<byte[]> arrayBlockingQueue;
    /**
     * Copy of every packet added. It stays null for a null channel type and for east_apex_03, 04
     * and 05, so those types are never refilled on retry.
     */
    private List<byte[]> backBlockingQueue;
    /** 配对结果   */
    private boolean isPair;

    /** 发送的命令   */
    private int commandSendNum;
    /**
     * 查询指令
     */
    private int queryType;

    public EABleBaseModel(int maxNum,ChannelType channelType) {
        this.channelType = channelType;
        arrayBlockingQueue = new EABleDataStack<>(maxNum);
        if(this.channelType==null){
        }else if(this.channelType == ChannelType.east_apex_04 || this.channelType==ChannelType.east_apex_05 || this.channelType==ChannelType.east_apex_03){

        }else {
            backBlockingQueue = new ArrayList<>();
            Log.e(TAG,"创建备份对象");
        }
    }

    public void setNum(int i){
        this.sendNum=i;
    }

    /**
     * 重发时用备份数据恢复发送队列
     */
    @Override
    public void changeSendNum() {
        sendNum++;
        // A commandSendNum of 2 marks a query, so the log shows queryType instead.
        if(commandSendNum!=2){
            Log.e(TAG,"改变发送次数:"+sendNum+",命令:"+commandSendNum);
        }else {
            Log.e(TAG,"改变发送次数:"+sendNum+",查询命令:"+queryType);
        }
        // Starting from 0, the first call gives 1 and the second gives 2, and both refill. The
        // third gives 3, so nothing is refilled and the next getArrayBlockingQueue returns null.
        if(sendNum > 0 && sendNum < 3){
            if(backBlockingQueue!=null && !backBlockingQueue.isEmpty()){
                if(arrayBlockingQueue!=null){
                    // Clearing first keeps packets still left in the stack from being queued
                    // twice.
                    arrayBlockingQueue.clear();
                }
                arrayBlockingQueue.addAll(backBlockingQueue);
            }
        }
    }

    public int getCommandSendNum() {
        return commandSendNum;
    }

    public void setCommandSendNum(int commandSendNum) {
        this.commandSendNum = commandSendNum;
    }

    public int getQueryType() {
        return queryType;
    }

    public void setQueryType(int queryType) {
        this.queryType = queryType;
    }

    @Override
    public void addData(byte[] data) {
        if(data!=null){
            try {
                // If the stack is full, the exception skips the backup add as well, so the packet
                // is dropped from both.
                arrayBlockingQueue.add(data);
                if(backBlockingQueue!=null){
                    backBlockingQueue.add(data);
                }
            } catch (IllegalStateException e) {
                Log.e(TAG,"队列已满");
            }
        }
    }

    @Override
    public EABleDataStack<byte[]> getArrayBlockingQueue() {
        // Both containers are cleared and set to null, so three sends are the limit for this
        // model.
        if(sendNum >= 3){
            arrayBlockingQueue.clear();
            arrayBlockingQueue=null;
            if(backBlockingQueue!=null){
                backBlockingQueue.clear();
                backBlockingQueue=null;
            }
            return null;
        }
        return arrayBlockingQueue;
    }

    public boolean isPair() {
        return isPair;
    }

    public void setPair(boolean pair) {
        isPair = pair;
    }
}
