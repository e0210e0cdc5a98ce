// Stand-in for the YC band SDK (com.yc.pedometer), which no registry serves: the state of the watch's classic Bluetooth (BT3.0) side.
package com.yc.pedometer.info;

public class DeviceBt3StateInfo {
    private final String deviceAddressBt3;
    /** 1 on, 0 off. */
    private final int deviceBtSwitch;
    /** 1 connected to a phone, 0 not. */
    private final int deviceBtConnectStatus;

    public DeviceBt3StateInfo(String deviceAddressBt3, int deviceBtSwitch, int deviceBtConnectStatus) {
        this.deviceAddressBt3 = deviceAddressBt3;
        this.deviceBtSwitch = deviceBtSwitch;
        this.deviceBtConnectStatus = deviceBtConnectStatus;
    }

    public String getDeviceAddressBt3() {
        return deviceAddressBt3;
    }

    public int getDeviceBtSwitch() {
        return deviceBtSwitch;
    }

    public int getDeviceBtConnectStatus() {
        return deviceBtConnectStatus;
    }
}
