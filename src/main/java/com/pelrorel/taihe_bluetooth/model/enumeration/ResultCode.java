package com.pelrorel.taihe_bluetooth.model.enumeration;

/**
 * Result the phone gives to a watch request.
 */
public enum ResultCode {
    success(0),
    fail(1);

    private int value;
    private ResultCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
