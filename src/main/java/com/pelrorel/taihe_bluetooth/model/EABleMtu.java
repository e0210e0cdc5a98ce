/*
 * Holds one int mtu_value, 0 until set, stored and returned with no range check.
 */
package com.pelrorel.taihe_bluetooth.model;

public class EABleMtu {
    private int mtu_value;

    public int getMtu_value() {
        return mtu_value;
    }

    public void setMtu_value(int mtu_value) {
        this.mtu_value = mtu_value;
    }
}
