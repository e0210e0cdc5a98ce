/*
 * Time zone sides coded 0 to 3. The simple name matches java.util.TimeZone, so importing classes
 * must pick one.
 */
package com.pelrorel.taihe_bluetooth.model.enumeration;

public enum  TimeZone {
    zero(0),
    east(1),
    west(2),
    unknown(3);

    private  int value;

    private TimeZone(int  v) {
        value = v;
    }

    public int getValue(){
        return value;
    }
}
