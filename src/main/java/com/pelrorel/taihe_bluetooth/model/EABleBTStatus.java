/*
 * Enum of four states, each carrying an int code from 0 to 3 that getValue() returns.
 */
package com.pelrorel.taihe_bluetooth.model;

public enum EABleBTStatus {
    off(0),
    on(1),
    on_connect(2),
    unbind(3);
    int value;

    EABleBTStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

}
