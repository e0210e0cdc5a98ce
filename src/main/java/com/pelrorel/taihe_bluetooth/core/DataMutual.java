/*
 * Writes byte arrays to a GATT characteristic through the BluetoothGatt passed to the constructor.
 * A write first looks up the service and then the characteristic by UUID string. It stores the
 * bytes on that characteristic and asks the stack to write it. If either lookup finds nothing, the
 * call ends without logging or reporting. Only successful writes to the UUID_8801 channel are
 * logged, as hex.
 */
package com.pelrorel.taihe_bluetooth.core;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.util.Log;

import java.util.UUID;

/**
 * @Description 数据交互
 */
public final class DataMutual {
    private final String TAG = this.getClass().getSimpleName();
    private BluetoothGatt bluetoothGatt;

    public DataMutual(BluetoothGatt bluetoothGatt) {
        this.bluetoothGatt = bluetoothGatt;
    }

    /**
     * 向指定服务的特征写入数据,8801通道写出成功时打印数据
     *
     * @param serviceUUid_9900 服务UUID
     * @param channel_9902     特征UUID
     * @param content          写入的字节
     */
    private void writeData(String serviceUUid_9900, String channel_9902, byte[] content) {
        if (content == null){
            Log.e(TAG, "发送的字节不存在");
            return;
        }
        BluetoothGattService bluetoothGattService = bluetoothGatt.getService(UUID.fromString(serviceUUid_9900));
        if (bluetoothGattService != null) {
            BluetoothGattCharacteristic bluetoothGattCharacteristic = bluetoothGattService.getCharacteristic(UUID.fromString(channel_9902));
            if (bluetoothGattCharacteristic != null) {
                bluetoothGattCharacteristic.setValue(content);
                // writeCharacteristic only reports whether the write was started; the real outcome
                // arrives later through the GATT callback, so isSuccess does not confirm delivery.
                boolean isSuccess = bluetoothGatt.writeCharacteristic(bluetoothGattCharacteristic);
                if (isSuccess && channel_9902.equalsIgnoreCase(EABleBluetoothOption.UUID_8801)) {
                    String str = "";
                    for (int i = 0; i < content.length; i++) {
                        // Masking with 0xff keeps negative bytes positive, so -1 prints as ff and
                        // not ffffffff; values under 16 print without a leading zero, e.g. 5
                        // prints as 5.
                        str += Integer.toHexString(content[i] & 0xff) + " ";
                    }
                    Log.e(TAG, "写出成功的数据:" + str);
                }
            }
        }

    }
}
