/*
 * Describes one scanned device by name, sign, address, signal strength, type and a connecting
 * flag, and gives devices a natural order based on rssi alone.
 */
package com.pelrorel.taihe_bluetooth.model;

/**
 * A watch found by the scan.
 */
public class EABleDevice implements Comparable<EABleDevice> {
    private String deviceName;
    private String deviceSign;
    private String deviceAddress;
    private int rssi;
    private int type;
    /**
     * False by default; only setConnecting changes it.
     */
    private boolean connecting;

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceSign() {
        return deviceSign;
    }

    public void setDeviceSign(String deviceSign) {
        this.deviceSign = deviceSign;
    }

    public String getDeviceAddress() {
        return deviceAddress;
    }

    public void setDeviceAddress(String deviceAddress) {
        this.deviceAddress = deviceAddress;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isConnecting() {
        return connecting;
    }

    public void setConnecting(boolean connecting) {
        this.connecting = connecting;
    }

    /**
     * Strongest signal first.
     */
    @Override
    public int compareTo(EABleDevice o) {
        // The arguments are swapped to sort descending: with this.rssi -40 and o.rssi -70,
        // Integer.compare(-70, -40) is negative, so this device sorts first. Integer.compare also
        // avoids the overflow a plain subtraction could hit.
        return Integer.compare(o.rssi, rssi);
    }
}
