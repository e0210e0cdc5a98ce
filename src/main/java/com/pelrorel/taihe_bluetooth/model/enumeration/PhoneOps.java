/*
 * Each of the nine constants carries a fixed int code equal to its ordinal, read back with
 * getValue.
 */
package com.pelrorel.taihe_bluetooth.model.enumeration;

/**
 * Phone operation started on the watch (ud8802_phone_ops), codes 0 to 8.
 */
public enum PhoneOps {
    search_phone(0),
    stop_search_phone(1),
    connect_the_camera(2),
    start_taking_pictures(3),
    stop_taking_pictures(4),
    request_the_latest_weather(5),
    request_the_agps(6),
    request_the_menstrual_cycle(7),
    /**
     * This is the last code, 8; a new operation appended after it would take 9.
     */
    big_8803data_update_finish(8);

    private int value;
    private PhoneOps(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
