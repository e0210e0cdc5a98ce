/*
 * Reports whether BLE can be used on this device: the needed location permission is granted, the
 * device has BLE hardware, and the adapter is switched on. Each check is separate and takes a
 * Context, so callers combine them as needed.
 */
package com.pelrorel.taihe_bluetooth.utils;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

public class BluePermissionUtils {


    /**
     * 检查蓝牙权限，检测是否缺少权限
     */
    public boolean checkBLEPermission(Context context) {
        // P is API 28, so Android 10 and later need fine location and Android 9 and below accept
        // coarse location. Either way the application context is checked.
        if (Build.VERSION.SDK_INT> Build.VERSION_CODES.P){
            return ContextCompat.checkSelfPermission(context.getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        }else {
            return ContextCompat.checkSelfPermission(context.getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        }
    }

    /**
     * 判断当前设备是否支持蓝牙
     */
    public boolean ifSupportBLE(Context context) {
        //判断设备是否支持蓝牙
        if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            // Only BLE support is tested, so a device with classic Bluetooth alone returns false.
            return false;
        }
        return true;
    }

    /**
     * 获取蓝牙适配器，判断蓝牙是否已打开
     */
    public boolean isOpen(Context context) {
        // Yields false if there is no Bluetooth service or adapter, so a device without Bluetooth
        // reads as "off".
        final BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        if (bluetoothManager != null) {
            BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();
            if (bluetoothAdapter != null) {
                return bluetoothAdapter.isEnabled();
            }
        }
        return false;
    }


}
