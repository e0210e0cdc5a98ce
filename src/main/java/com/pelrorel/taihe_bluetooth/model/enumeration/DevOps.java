package com.pelrorel.taihe_bluetooth.model.enumeration;

/**
 * Operation the phone asks the watch to carry out.
 */
public enum DevOps {
    stop_camera(0),
    search_watch(1),
    stop_search_watch(2);

    private int value;
    private DevOps(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
