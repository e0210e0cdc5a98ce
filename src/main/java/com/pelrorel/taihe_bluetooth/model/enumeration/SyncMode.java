/*
 * Sync modes as integer codes: normal is 0 and watch is 1.
 */
package com.pelrorel.taihe_bluetooth.model.enumeration;

public enum  SyncMode {
    normal(0),
    watch(1);

    private int value;
    private SyncMode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
