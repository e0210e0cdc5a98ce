package com.pelrorel.taihe_bluetooth.model.enumeration;

/**
 * Sleep stage; the codes are the sleep types the sleep screens read (2 awake, 4 light, 5 deep,
 * 6 end of a night).
 */
public enum SleepMode {
    unknown(0),
    wake(2),
    light(4),
    deep(5),
    quit(6);

    private int value;
    private SleepMode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
