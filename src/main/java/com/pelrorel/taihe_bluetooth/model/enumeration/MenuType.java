package com.pelrorel.taihe_bluetooth.model.enumeration;

/**
 * Page of the watch menu, codes 0 to 9 (the order MenuSetModel reads them in).
 */
public enum MenuType {
    page_null(0),
    page_heart_rate(1),
    page_pressure(2),
    page_weather(3),
    page_music(4),
    page_breath(5),
    page_sleep(6),
    page_menstrual_cycle(7),
    page_camera(8),
    page_workout(9);

    private int value;
    private MenuType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
