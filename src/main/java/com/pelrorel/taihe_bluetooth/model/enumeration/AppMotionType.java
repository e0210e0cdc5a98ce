/*
 * Gives each outdoor motion type a fixed integer code from 0 to 6, in declaration order, read
 * through getValue.
 */
package com.pelrorel.taihe_bluetooth.model.enumeration;

public enum AppMotionType {
    ourDoor_default(0),
    ourDoor_walking(1),
    ourDoor_running(2),
    ourDoor_on_foot(3),
    ourDoor_on_mountaineering(4),
    ourDoor_trail_running(5),
    ourDoor_cycling(6);



    private int value;
    private AppMotionType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
