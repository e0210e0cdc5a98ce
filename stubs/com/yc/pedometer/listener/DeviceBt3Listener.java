// Stand-in for the YC band SDK (com.yc.pedometer), which no registry serves: answers about the watch's classic Bluetooth (BT3.0) side.
package com.yc.pedometer.listener;

import com.yc.pedometer.info.DeviceBt3StateInfo;

public interface DeviceBt3Listener {
    /** After openDeviceBt3: btSwitchFlag 1 switched on, 0 switched off. */
    void onDeviceBt3Switch(boolean success, int btSwitchFlag);

    /** After queryDeviceBt3State. */
    void onDeviceBt3State(DeviceBt3StateInfo deviceBt3StateInfo);
}
