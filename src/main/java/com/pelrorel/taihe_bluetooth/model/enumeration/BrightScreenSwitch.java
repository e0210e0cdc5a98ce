/*
 * Screen-on modes coded 0 to 2: off, on all day, or on only within a chosen time range.
 */
package com.pelrorel.taihe_bluetooth.model.enumeration;

public enum BrightScreenSwitch {
    close(0),
    all_day(1),
    select_time(2);
    private int value;

    BrightScreenSwitch(int value) {
        this.value = value;
    }
    public int getValue(){
        return value;
    }
}
