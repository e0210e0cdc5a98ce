/*
 * Opens and tears down the BLE link to one watch through the pedometer SDK's service layer.
 * bindBluetooth checks the address, BLE support, adapter state and location permission in turn,
 * reporting a failing check to the BleConnectStatusListener. It then attaches the shared
 * E03CommandCallback to the SDK service and connects, waiting for the service to start if it is
 * not yet running. closeBluetooth disconnects, clears the GATT, unbinds the service and drops its
 * references. Both methods write a state code into the shared E03BluetoothState.
 */
package com.e03.bluetooth.core;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import com.pelrorel.taihe_bluetooth.api.BleConnectStatusListener;
import com.e03.bluetooth.api.BindWatch;
import com.e03.bluetooth.imp.E03CommandCallback;
import com.yc.pedometer.sdk.BLEServiceOperate;
import com.yc.pedometer.sdk.BluetoothLeService;
import com.yc.pedometer.sdk.ICallbackStatus;
import com.yc.pedometer.sdk.ServiceStatusCallback;
import com.yc.pedometer.sdk.WriteCommandToBLE;
import com.yc.pedometer.utils.LogUtils;

public class BindE03 implements BindWatch {
    private final String TAG = this.getClass().getSimpleName();
    private BleConnectStatusListener watchConnectListener;
    private Context mContext;
    /**
     * Null until the SDK service is running, and reset to null on close.
     */
    BluetoothLeService mBluetoothLeService;
    /**
     * Created lazily on the first bindBluetooth and released in closeBluetooth.
     */
    BLEServiceOperate mBleServiceOperate;
    private E03CommandCallback callback;
    /**
     * Shared with E03CommandCallback; this class writes 100 when a connect starts and 101 on
     * close.
     */
    private E03BluetoothState e03BluetoothState;
    public BindE03(BleConnectStatusListener watchConnectListener,
                   Context mContext, E03CommandCallback callback,E03BluetoothState e03BluetoothState) {
        this.watchConnectListener = watchConnectListener;
        this.mContext = mContext;
        this.callback = callback;
        this.e03BluetoothState = e03BluetoothState;
    }
    @Override
    public void bindBluetooth(final String blueAddress, final String deviceName) {
        // A null or empty address ends the call with connectError code 1 before any SDK object is
        // created.
        if (TextUtils.isEmpty(blueAddress)) {
            if (watchConnectListener != null) {
                watchConnectListener.connectError(deviceName, 1, "connect address is null");
            }
            return;
        }
        if (mBleServiceOperate == null) {
            mBleServiceOperate = BLEServiceOperate.getInstance(mContext);
        }
        if (!mBleServiceOperate.isSupportBle4_0()) {
            if (watchConnectListener != null) {
                watchConnectListener.unsupportedBLE(deviceName);
            }
            return;
        }
        if (!mBleServiceOperate.isBleEnabled()) {
            if (watchConnectListener != null) {
                watchConnectListener.unopenedBluetooth(deviceName);
            }
            return;
        }
        // Fails only when both fine and coarse location are denied, since either one is enough.
        // The return sits inside the listener check, so with a null listener the connect goes
        // ahead without the permission.
        if (ActivityCompat.checkSelfPermission(mContext.getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(mContext.getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            if (watchConnectListener != null) {
                watchConnectListener.notOpenLocation(deviceName);
                return;
            }
        }
        // May be null if the SDK service has not started yet; the branch below handles both cases.
        mBluetoothLeService = mBleServiceOperate.getBleService();
        if(e03BluetoothState !=null){
            e03BluetoothState.setCurrentState(100);
        }
        // Service not running: the connect is deferred to the status callback, which acts only on
        // BLE_SERVICE_START_OK. Any other status leaves the link unconnected with the state
        // already at 100.
        if (mBluetoothLeService == null) {
            mBleServiceOperate.setServiceStatusCallback(new ServiceStatusCallback() {
                @Override
                public void OnServiceStatuslt(int statusResult) {
                    if (statusResult == ICallbackStatus.BLE_SERVICE_START_OK) {
                        mBluetoothLeService = mBleServiceOperate.getBleService();
                        LogUtils.e(TAG, "开始设置回调及连接蓝牙");
                        WriteCommandToBLE.getInstance(mContext).setConnectAutoSyncBleTime(false);
                        if (mBluetoothLeService != null) {
                            mBluetoothLeService.setICallback(callback);
                            mBluetoothLeService.connect(blueAddress);
                        } else {
                            LogUtils.e(TAG, "服务不存在");
                        }
                    }
                }
            });
        } else {
            LogUtils.e(TAG, "直接连接蓝牙");
            // The callback is set before connecting so that connection events reach
            // E03CommandCallback.
            mBluetoothLeService.setICallback(callback);
            mBleServiceOperate.connect(blueAddress);
        }
    }

    @Override
    public void closeBluetooth() {
        if(e03BluetoothState !=null){
            e03BluetoothState.setCurrentState(101);
        }
        if (mBleServiceOperate != null) {
            mBleServiceOperate.disConnect();
        }
        if (mBluetoothLeService != null) {
            BluetoothLeService.ClearGattForDisConnect();
            mBluetoothLeService = null;
        }
        if (mBleServiceOperate != null) {
            mBleServiceOperate.unBindService();
            mBleServiceOperate = null;
        }
        // After this the instance holds no context or callback; E03BluetoothConnect builds a new
        // BindE03 for each connect.
        mBleServiceOperate=null;
        mBluetoothLeService=null;
        mContext = null;
        callback=null;
    }
}
