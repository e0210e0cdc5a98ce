/*
 * Position flags for a response, coded 0 to 3: begin, proceed, end, and begin_end, read through
 * getValue.
 */
package com.pelrorel.taihe_bluetooth.model.enumeration;

public enum  DataRespondCommonFlag {
    begin(0),
    proceed(1),
    end(2),
    begin_end(3);

    private int value;
    private DataRespondCommonFlag(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
