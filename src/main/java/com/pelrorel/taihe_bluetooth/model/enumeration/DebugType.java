/*
 * Debug actions coded 0 to 4: error log, memory log, heart-rate log on, heart-rate log off, and
 * error debug.
 */
package com.pelrorel.taihe_bluetooth.model.enumeration;

public enum  DebugType {
    error_log(0),
    mem_log(1),
    hr_log_on(2),
    hr_log_off(3),
    error_debug(4);



    private int value;
    private DebugType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
