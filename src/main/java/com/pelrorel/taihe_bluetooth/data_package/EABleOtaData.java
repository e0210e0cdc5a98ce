/*
 * Queues OTA packets in a bounded stack, each wrapped in an EABleSendDataContent marked as not yet
 * sent. changeSendNum does nothing, so sendNum never changes here. getArrayBlockingQueue always
 * returns null, so the wrapped packets are not exposed through the base-class accessor.
 */
package com.pelrorel.taihe_bluetooth.data_package;

import android.util.Log;

import com.pelrorel.taihe_bluetooth.core.EABleDataStack;

/**
 * OTA 升级使用
 */
public final class EABleOtaData extends EABleSendData {
    private final String TAG = getClass().getSimpleName();
    /** 发送数据阻塞队列   */
    private EABleDataStack<EABleSendDataContent> arrayBlockingQueue;
    public EABleOtaData( int maxNum) {
        arrayBlockingQueue = new EABleDataStack<>(maxNum);
    }

    @Override
    public void changeSendNum() {

    }

    @Override
    public void addData(byte[] data) {
        if(data!=null){
            try {
                EABleSendDataContent sendDataContent = new EABleSendDataContent();
                sendDataContent.setDataBytes(data);
                sendDataContent.setHasBeenSent(false);
                arrayBlockingQueue.add(sendDataContent);
            } catch (IllegalStateException e) {
                Log.e(TAG,"队列已满");
            }
        }
    }

    @Override
    public EABleDataStack<byte[]> getArrayBlockingQueue() {
        return null;
    }
}
