/*
 * Holds a device the user already has, with its name, address, serial, code, id, dial size limit,
 * icon and current-device flag.
 */
package com.common.lib.model;

public class UideviceInfo {


    public String deviceName;
    /**
     * The scan parser calls equalsIgnoreCase on this value, so it must be non-null in entries
     * passed to a scan.
     */
    public String deviceAddress;
    public String deviceSn;
    public String deviceCode;
    public long deviceId;
    public int uDialLimitSize;
    public String uDeviceIcon;
    public boolean isCurrentDevice;

    @Override
    public String toString() {
        return "UideviceInfo{" +
                "deviceName='" + deviceName + '\'' +
                ", deviceAddress='" + deviceAddress + '\'' +
                ", deviceSn='" + deviceSn + '\'' +
                ", deviceCode='" + deviceCode + '\'' +
                ", deviceId=" + deviceId +
                ", uDialLimitSize=" + uDialLimitSize +
                ", uDeviceIcon='" + uDeviceIcon + '\'' +
                ", isCurrentDevice=" + isCurrentDevice +
                '}';
    }
}
