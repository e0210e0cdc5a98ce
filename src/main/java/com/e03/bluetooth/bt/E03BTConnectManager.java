/*
 * Starts system pairing with a Bluetooth device given its address, calling the non-public
 * createBond(int) of BluetoothDevice through reflection. The single method checks the address and
 * adapter state first, then reports with a boolean whether the pairing call was issued.
 */
package com.e03.bluetooth.bt;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 主动发起系统配对
 */

public class E03BTConnectManager {

    /**
     * Log tag taken from the runtime class, so a subclass logs under its own simple name.
     */
    private final String TAG = getClass().getSimpleName();


    public boolean startBindBT(String address){
        if(TextUtils.isEmpty(address)){
            return false;
        }
        // getDefaultAdapter returns null on a device with no Bluetooth hardware, and the method
        // then returns false.
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter == null || !mBluetoothAdapter.isEnabled()) {
            return false;
        }
        // getRemoteDevice throws IllegalArgumentException for a malformed address, and nothing
        // here catches it.
        BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(address);
        if(device != null) {
            try {
                //反射 createBond
                Method createBond = BluetoothDevice.class.getDeclaredMethod("createBond", int.class);
                createBond.setAccessible(true);
                // The value returned by invoke is ignored, so true below only means the call
                // returned without an exception, not that pairing succeeded.
                createBond.invoke(device, 1);
                Log.e(TAG,"绑定开始");
                return true;
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
                return false;
            } catch (InvocationTargetException e) {
                e.printStackTrace();
                return false;
            } catch (IllegalAccessException e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }
}
