/*
 * Outcome of a phone-side operation: 0 while executing, 1 on success, 2 on failure.
 */
package com.pelrorel.taihe_bluetooth.model.enumeration;

public enum PhoneOpsStatus {

    execute(0),
    success(1),
    fail(2);

    private int value;
    private PhoneOpsStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
