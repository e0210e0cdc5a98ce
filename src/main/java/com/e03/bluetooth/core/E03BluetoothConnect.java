/*
 * Manages one watch session. On connect it wires the listeners into a fresh E03CommandCallback and
 * BindE03, it forwards commands to that callback, and on close it tears both down. The
 * E03BluetoothState it creates is shared by both objects. Once closeE03Bluetooth runs the
 * isDestroy flag stays set, so later connects do not bind and later commands fail with code 5.
 */
package com.e03.bluetooth.core;

import android.content.Context;

import com.pelrorel.taihe_bluetooth.api.BleConnectStatusListener;
import com.pelrorel.taihe_bluetooth.api.EABleSportDataCallback;
import com.e03.bluetooth.api.BindWatch;
import com.e03.bluetooth.core.been.E03Command;
import com.e03.bluetooth.imp.E03CommandCallback;
import com.e03.bluetooth.listener.E03OperationListener;
import com.yc.pedometer.utils.LogUtils;

public class E03BluetoothConnect{
    private final String TAG = getClass().getSimpleName();
    private Context mContext;
    private BindWatch bindWatch;
    private BleConnectStatusListener connectListener;
    private E03CommandCallback e03CommandCallback;
    private E03OperationListener e03Report;
    private EABleSportDataCallback eaBleSportDataCallback;
    private E03BluetoothState e03BluetoothState;

    /**
     * Set once by closeE03Bluetooth and never cleared; volatile so that dataMutual on another
     * thread sees the close.
     */
    private volatile boolean isDestroy;
    public E03BluetoothConnect(BleConnectStatusListener connectListener,
                               Context mContext, E03OperationListener e03Report,
                               EABleSportDataCallback eaBleSportDataCallback) {
        this.e03Report = e03Report;
        this.connectListener = connectListener;
        this.mContext = mContext;
        this.eaBleSportDataCallback = eaBleSportDataCallback;
        e03BluetoothState = new E03BluetoothState();
    }

    /**
     * Has an effect only after connectE03BluetoothConnect has created the callback and before
     * close.
     */
    public void setPairBt3() {
        if (e03CommandCallback != null) {
            e03CommandCallback.setBt3Listener();
        }
    }

    public void connectE03BluetoothConnect(String address, String name) {
        LogUtils.e(TAG,"创建E03回调");
        // Each call replaces any previous callback and binder with new ones sharing the same
        // E03BluetoothState.
        e03CommandCallback = new E03CommandCallback(connectListener, mContext,
                e03Report,eaBleSportDataCallback,e03BluetoothState);
        bindWatch = new BindE03(connectListener, mContext,e03CommandCallback,e03BluetoothState);
        // The name is set before binding so the callback has it when connection events arrive.
        e03CommandCallback.setCurrentDeviceName(name);
        if (bindWatch != null && !isDestroy) {
            bindWatch.bindBluetooth(address,name);
        } else {
            LogUtils.e(TAG,"执行类不存在");
        }
    }


    public void closeE03Bluetooth(){
        if(isDestroy){// 防止重复销毁.
            return;
        }
        isDestroy = true;
        LogUtils.e(TAG,"关闭E03");
        // The command callback is closed before the link; the binder then disconnects and unbinds.
        if(e03CommandCallback !=null){
            e03CommandCallback.closeCommand();
            e03CommandCallback = null;
        }

        if(bindWatch!=null){
            bindWatch.closeBluetooth();
            bindWatch =null;
        }
        e03Report=null;
        connectListener=null;
        e03CommandCallback =null;
        mContext =null;
    }

    /**
     * 与设备数据交互
     * @param command
     */
    public void dataMutual(E03Command command) {
        // A null command is dropped without any callback.
        if(command ==null){
            return;
        }
        if(isDestroy){
            // Failure code 5 with a null message marks a command sent after close.
            if(command.getCallBack() !=null){
                command.getCallBack().mutualFail(5,null);
            }
            LogUtils.e(TAG,"E03处于销毁中........");
            return;
        }
        // Reads the field once into a local so that a concurrent close nulling it between the
        // check and the call cannot cause a NullPointerException.
        E03CommandCallback callback = e03CommandCallback;
        if(callback !=null){
            callback.sendCommand(command);
        }else{
            LogUtils.e(TAG,"回调不存在-------------------------------------------------");
        }
    }

}
