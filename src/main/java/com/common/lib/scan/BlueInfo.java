/*
 * Carries one advertisement from the scan callback to the background parsing queue.
 */
package com.common.lib.scan;

public class BlueInfo {
    public String address;
    public byte[] data;
    public String name;
    public int type;
    public int rssi;
}
