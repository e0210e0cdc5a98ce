/*
 * Turns Bluetooth connection callbacks into state changes, handler messages and broadcasts for the
 * rest of the app. A successful connect sets the bind flags in two shared static holders and
 * queues follow-up messages. Each failure callback follows the same sequence: release the AI
 * service, clear every pending message on the service handler, reset both bind flags, and branch
 * on whether the address is an E03 watch. The E03 branch closes its Bluetooth link and later
 * queues code 58117, the other branch queues -99 at once and -1 later. Both handlers are optional,
 * and the destroy flag only suppresses the delayed messages.
 */
package com.pelrorel.watch_app.service.blue_service;

import android.os.Message;
import android.util.Log;

import com.common.lib.common.AppCommon;
import com.common.lib.common.BackCommon;
import com.common.lib.ui_channel.ChannelId;
import com.common.lib.utils.BlueToothInfoUtils;
import com.common.lib.utils.SendBackBroad;
import com.pelrorel.taihe_bluetooth.api.BleConnectStatusListener;
import com.pelrorel.watch_app.ai.AiManager;
import com.e03.bluetooth.core.E03Manager;

public class WatchConnectListener implements BleConnectStatusListener {

    /**
     * Taken from the runtime class, so a subclass would log under its own name; only
     * connectTimeOut uses it.
     */
    private final String TAG=this.getClass().getSimpleName();
    /**
     * Receives UI status updates; it may be null, and every send is null-checked, so with no
     * handler those updates are simply dropped.
     */
    FrontUIHandler frontUIHandler;
    /**
     * Receives follow-up and retry message codes; it may be null, and every use is null-checked.
     */
    private ServiceHandler serviceHandler;
    //是否已销毁
    private volatile boolean isDestroy;

    public WatchConnectListener(ServiceHandler handler, FrontUIHandler frontUIHandler){
        this.serviceHandler = handler;
        this.frontUIHandler = frontUIHandler;
    }

    /**
     * The field is volatile, so a value set from another thread is seen by the Bluetooth callback
     * threads; it only gates the 5-second delayed messages, not the immediate sends or the
     * broadcasts.
     */
    public void setDestroy(boolean isDestroy){
        this.isDestroy = isDestroy;
    }

    @Override
    public void deviceConnected(String address) {
        // A new utility instance is made on every call, and the address alone decides which branch
        // runs.
        if(new BlueToothInfoUtils().isE03Watch(address)){
            // Both flags are kept in step: every failure path resets both to false.
            BackCommon.isBindSuccess = true;
            AppCommon.isBindSuccess = true;
            //发送设备连接广播
            SendBackBroad.sendBindSuccessBroad();
            //配对蓝牙
            E03Manager.getE03Manager().pairBT3();

            // Queued 20 ms after pairBT3 is requested; a failure callback that arrives first
            // clears it with removeCallbacksAndMessages.
            if (serviceHandler != null) {
                serviceHandler.sendEmptyMessageDelayed(58113, 20L);
            }
        }else{
            // A non-E03 device only gets code 240: no bind flags, no broadcast and no pairing.
            if(serviceHandler!=null)
                serviceHandler.sendEmptyMessage(240);
        }
    }

    @Override
    public void deviceDisconnect(String address) {
        //释放Ai服务
        AiManager.getInstance().release();
        // The AI service is released before the link state is torn down.
        closeConnect(address);
    }

    /**
     * Synchronized on this listener, so two disconnects arriving together run one after the other.
     * The failure callbacks below repeat the same steps without the lock.
     */
    private synchronized void closeConnect(String address){
        if(serviceHandler !=null){
            // A null token removes all pending callbacks and messages, for example a 58113 still
            // waiting from deviceConnected or a retry left by an earlier failure. Only the
            // messages queued further down survive.
            serviceHandler.removeCallbacksAndMessages(null);
        }
        //绑定失败
        BackCommon.isBindSuccess = false;
        AppCommon.isBindSuccess = false;

        if (new BlueToothInfoUtils().isE03Watch(address)) {
            //断开E03蓝牙
            E03Manager.getE03Manager().closeBlue();
            if(frontUIHandler !=null){
                Message frontMessage = Message.obtain();
                // Every failure path sends the same status with arg1 = -1; refusePair does too.
                frontMessage.what = ChannelId.UI_STATUS_ID;
                frontMessage.arg1=-1;
                frontUIHandler.sendMessage(frontMessage);

            }
            // 5 * 1000L = 5000 ms. The message is skipped once setDestroy(true) has run, so a
            // torn-down service is not kicked again.
            if (serviceHandler != null && !isDestroy) {
                serviceHandler.sendEmptyMessageDelayed(58117, 5 *1000L);
            }
        } else {
            // Sent after the queue was cleared, so this immediate -99 is not removed by that
            // clear.
            if(serviceHandler !=null)
                serviceHandler.sendEmptyMessage(-99);
            if(frontUIHandler !=null){
                Message frontMessage = Message.obtain();
                frontMessage.what = ChannelId.UI_STATUS_ID;
                frontMessage.arg1=-1;
                frontUIHandler.sendMessage(frontMessage);
            }

            //五秒后重连
            if (serviceHandler != null && !isDestroy) {
                // Same 5000 ms delay and destroy check as the E03 branch, but with code -1.
                serviceHandler.sendEmptyMessageDelayed(-1, 5 * 1000L);
            }
        }
        //发送连接中断广播
        SendBackBroad.sendDeviceDisconnectBroad();
    }

    @Override
    public void deviceNotFind(String address) {
        //释放Ai服务
        AiManager.getInstance().release();
        // Same clear, reset and branch sequence as closeConnect, but without the lock and with the
        // not-found broadcast at the end.
        if(serviceHandler !=null){
            serviceHandler.removeCallbacksAndMessages(null);
        }
        //绑定失败
        BackCommon.isBindSuccess = false;
        AppCommon.isBindSuccess = false;
        if (new BlueToothInfoUtils().isE03Watch(address)) {
            //断开E03蓝牙
            E03Manager.getE03Manager().closeBlue();

            if(frontUIHandler !=null){
                Message frontMessage = Message.obtain();
                frontMessage.what = ChannelId.UI_STATUS_ID;
                frontMessage.arg1=-1;
                frontUIHandler.sendMessage(frontMessage);

            }

            if (serviceHandler != null && !isDestroy) {
                serviceHandler.sendEmptyMessageDelayed(58117, 5 *1000L);
            }
        } else {

            if(serviceHandler !=null)
                serviceHandler.sendEmptyMessage(-99);
            if(frontUIHandler !=null){
                Message frontMessage = Message.obtain();
                frontMessage.what = ChannelId.UI_STATUS_ID;
                frontMessage.arg1=-1;
                frontUIHandler.sendMessage(frontMessage);
            }
            //五秒后重连
            if (serviceHandler != null && !isDestroy) {
                serviceHandler.sendEmptyMessageDelayed(-1, 5 * 1000L);
            }
        }
        //发送设备未找到广播
        SendBackBroad.sendDeviceNotFindBroad();
    }

    //未开启蓝牙
    @Override
    public void unopenedBluetooth(String address) {
        //释放Ai服务
        AiManager.getInstance().release();
        // Same sequence again; only the final broadcast differs.
        if(serviceHandler !=null){
            serviceHandler.removeCallbacksAndMessages(null);
        }
        //绑定失败
        BackCommon.isBindSuccess = false;
        AppCommon.isBindSuccess = false;

        if (new BlueToothInfoUtils().isE03Watch(address)) {
            //断开E03蓝牙
            E03Manager.getE03Manager().closeBlue();

            if(frontUIHandler !=null){
                Message frontMessage = Message.obtain();
                frontMessage.what = ChannelId.UI_STATUS_ID;
                frontMessage.arg1=-1;
                frontUIHandler.sendMessage(frontMessage);

            }
            if (serviceHandler != null && !isDestroy) {
                serviceHandler.sendEmptyMessageDelayed(58117, 5 *1000L);
            }
        } else {

            if(serviceHandler !=null)
                serviceHandler.sendEmptyMessage(-99);
            if(frontUIHandler !=null){
                Message frontMessage = Message.obtain();
                frontMessage.what = ChannelId.UI_STATUS_ID;
                frontMessage.arg1=-1;
                frontUIHandler.sendMessage(frontMessage);
            }


            //五秒后重连
            if (serviceHandler != null && !isDestroy) {
                serviceHandler.sendEmptyMessageDelayed(-1, 5 * 1000L);
            }
        }
        //发送未开启蓝牙广播
        SendBackBroad.sendBluetoothUnopened();
    }



    /**
     * Same sequence as the other failures, except that no broadcast is sent at the end.
     */
    @Override
    public void unOpenBluetoothPermission(String address) {
        //释放Ai服务
        AiManager.getInstance().release();
        if(serviceHandler !=null){
            serviceHandler.removeCallbacksAndMessages(null);
        }
        //绑定失败
        BackCommon.isBindSuccess = false;
        AppCommon.isBindSuccess = false;

        if (new BlueToothInfoUtils().isE03Watch(address)) {

            //断开E03蓝牙
            E03Manager.getE03Manager().closeBlue();

            if(frontUIHandler !=null){
                Message frontMessage = Message.obtain();
                frontMessage.what = ChannelId.UI_STATUS_ID;
                frontMessage.arg1=-1;
                frontUIHandler.sendMessage(frontMessage);

            }
            if (serviceHandler != null && !isDestroy) {
                serviceHandler.sendEmptyMessageDelayed(58117, 5 *1000L);
            }
        } else {

            if(serviceHandler !=null)
                serviceHandler.sendEmptyMessage(-99);
            if(frontUIHandler !=null){
                Message frontMessage = Message.obtain();
                frontMessage.what = ChannelId.UI_STATUS_ID;
                frontMessage.arg1=-1;
                frontUIHandler.sendMessage(frontMessage);
            }

            //五秒后重连
            if (serviceHandler != null && !isDestroy) {
                serviceHandler.sendEmptyMessageDelayed(-1, 5 * 1000L);
            }
        }
    }

    @Override
    public void connectError(String address, int errCode, String errMsg) {
        //释放Ai服务
        AiManager.getInstance().release();
        // errCode and errMsg are used only in the final broadcast; the handling before it does not
        // depend on them.
        if(serviceHandler !=null){
            serviceHandler.removeCallbacksAndMessages(null);
        }
        //绑定失败
        BackCommon.isBindSuccess = false;
        AppCommon.isBindSuccess = false;

        if (new BlueToothInfoUtils().isE03Watch(address)) {
            //断开E03蓝牙
            E03Manager.getE03Manager().closeBlue();

            if(frontUIHandler !=null){
                Message frontMessage = Message.obtain();
                frontMessage.what = ChannelId.UI_STATUS_ID;
                frontMessage.arg1=-1;
                frontUIHandler.sendMessage(frontMessage);
            }
            if (serviceHandler != null && !isDestroy) {
                serviceHandler.sendEmptyMessageDelayed(58117, 5 *1000L);
            }
        } else {
            if(serviceHandler !=null)
                serviceHandler.sendEmptyMessage(-99);
            if(frontUIHandler !=null){
                Message frontMessage = Message.obtain();
                frontMessage.what = ChannelId.UI_STATUS_ID;
                frontMessage.arg1=-1;
                frontUIHandler.sendMessage(frontMessage);
            }
            //五秒后重连
            if (serviceHandler != null && !isDestroy) {
                serviceHandler.sendEmptyMessageDelayed(-1, 5 * 1000L);
            }
        }
        //建立连接错误广播
        SendBackBroad.sendConnectErrorBroad(errMsg, errCode);
    }

    @Override
    public void unsupportedBLE(String address) {
        //释放Ai服务
        AiManager.getInstance().release();
        if(serviceHandler !=null){
            serviceHandler.removeCallbacksAndMessages(null);
        }
        //绑定失败
        BackCommon.isBindSuccess = false;
        AppCommon.isBindSuccess = false;
        // Unlike the other failures, neither branch sends a UI status or queues a delayed message.
        // A non-E03 device only gets the immediate -99.
        if (new BlueToothInfoUtils().isE03Watch(address)) {
            //断开E03蓝牙
            E03Manager.getE03Manager().closeBlue();

        } else {
            if(serviceHandler !=null)
                serviceHandler.sendEmptyMessage(-99);
        }
        //不支持BLE蓝牙广播
        SendBackBroad.sendUnsupportedBLEBroad();
    }

    @Override
    public void notOpenLocation(String address) {
        //释放Ai服务
        AiManager.getInstance().release();
        if(serviceHandler !=null){
            serviceHandler.removeCallbacksAndMessages(null);
        }
        //绑定失败
        BackCommon.isBindSuccess = false;
        AppCommon.isBindSuccess = false;
        if (new BlueToothInfoUtils().isE03Watch(address)) {
            //断开E03蓝牙
            E03Manager.getE03Manager().closeBlue();

            if(frontUIHandler !=null){
                Message frontMessage = Message.obtain();
                frontMessage.what = ChannelId.UI_STATUS_ID;
                frontMessage.arg1=-1;
                frontUIHandler.sendMessage(frontMessage);
            }
            if (serviceHandler != null && !isDestroy) {
                serviceHandler.sendEmptyMessageDelayed(58117, 5 *1000L);
            }
        } else {

            if(serviceHandler !=null)
                serviceHandler.sendEmptyMessage(-99);
            if(frontUIHandler !=null){
                Message frontMessage = Message.obtain();
                frontMessage.what = ChannelId.UI_STATUS_ID;
                frontMessage.arg1=-1;
                frontUIHandler.sendMessage(frontMessage);
            }
            //五秒后重连
            if (serviceHandler != null && !isDestroy) {
                serviceHandler.sendEmptyMessageDelayed(-1, 5 * 1000L);
            }
        }

        //没打开位置广播
        SendBackBroad.sendUnopenedLocationBroad();
    }

    @Override
    public void connectTimeOut(String address) {
        // Logs, releases the AI service, then delegates to deviceDisconnect. That call releases it
        // again and runs closeConnect, so a timeout ends with the disconnect broadcast.
        Log.e(TAG,"超时断开连接..");
        //释放Ai服务
        AiManager.getInstance().release();
        deviceDisconnect(address);
    }

    /**
     * There is no address here, so there is no E03 branch: it always sends -99 and the UI status,
     * and never queues a delayed message.
     */
    @Override
    public void refusePair() {
        //释放Ai服务
        AiManager.getInstance().release();
        if(serviceHandler !=null){
            serviceHandler.removeCallbacksAndMessages(null);
        }
        //绑定失败
        BackCommon.isBindSuccess = false;
        AppCommon.isBindSuccess = false;
        if(serviceHandler !=null)
            serviceHandler.sendEmptyMessage(-99);

        if(frontUIHandler !=null){
            Message frontMessage = Message.obtain();
            frontMessage.what = ChannelId.UI_STATUS_ID;
            frontMessage.arg1=-1;
            frontUIHandler.sendMessage(frontMessage);
        }
        //拒绝配对广播
        SendBackBroad.sendRefusePairBroad();
    }
}
