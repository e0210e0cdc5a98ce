/*
 * Carries GATT events named as in BluetoothGattCallback: connection state, service discovery,
 * descriptor read and write, characteristic write and change, and MTU. It also adds methods that
 * queue EABleBaseModel packets per channel (8801, 8802, 8803, 9901, 9902, Jieli), an
 * OTA-in-progress flag, and Bluetooth shutdown. Only the 8801, 9901 and 9902 sends take an
 * EABleResponse for the outcome.
 */
package com.pelrorel.taihe_bluetooth.api;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

import com.pelrorel.taihe_bluetooth.data_package.EABleBaseModel;

public interface EABleBluetoothConnectListener {
    /**
     * 蓝牙连接状态改变回调
     */
    void onConnectionStateChange(BluetoothGatt gatt, int status, int newState);

    /**
     * 发现服务回调
     */
    void onServicesDiscovered(BluetoothGatt gatt, int status);

    /**
     * 读取描述符回调
     */
    void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status);

    /**
     * 特征值写入回调
     */
    void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status);


    /**
     * 描述符写入回调
     */
    void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status);

    /**
     * 特征值变化通知回调
     */
    void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic);

    /**
     * MTU变换回调
     */
    void onMtuChanged(BluetoothGatt gatt, int mtu, int status);

    /**
     * Pairs with setOtaState, which stores whether an OTA upgrade is in progress.
     */
    boolean getOtaState();

    /**
     * 8802通道数据添加到发送队列
     */
    void add8802ChannelSendData(EABleBaseModel eaBleBaseModel);

    /**
     * Has the same signature as the 8802 method, so no EABleResponse reports the outcome.
     */
    void add8803ChannelSendData(EABleBaseModel eaBleBaseModel);

    /**
     * 8801通道数据发送
     */
    void add8801ChannelSendData(EABleBaseModel eaBleBaseModel, EABleResponse easBleResponse);

    /**
     * 设置ota状态
     * @ param isOpen 是否正处于ota升级中
     */
    void setOtaState(boolean isOpen);

    /**
     * 9901 OTA升级操作
     */
    void add9901ChannelSendData(EABleBaseModel eaBleBaseModel, EABleResponse easBleResponse);

    /**
     * Takes an EABleResponse, like the 9901 method.
     */
    void add9902ChannelSendData(EABleBaseModel eaBleBaseModel, EABleResponse easBleResponse);

    /**
     * Takes no EABleResponse, so the caller gets no outcome callback.
     */
    void addJieliData(EABleBaseModel eaBleBaseModel);

    void setBlueState(int type);

    /**
     * 关闭蓝牙
     */
    void closeBluetooth();
}
