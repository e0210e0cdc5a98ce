/*
 * Maps each kind of dial picture to an int code, 0 to 26 with no gaps; the enum itself is what
 * EABleUserImage keeps in e_type.
 */
package com.pelrorel.taihe_bluetooth.model.enumeration;

/**
 * Kind of picture in a user dial, the codes of d9901_ota_user_ui_request.index.type.
 */
public enum ImageType {
    /**
     * Codes follow declaration order, so ordinal() matches getValue() here; inserting a constant
     * mid-list would break that match unless every later code is renumbered.
     */
    unknow(0),
    background(1),
    number_font(2),
    year(3),
    month(4),
    day(5),
    hour(6),
    minute(7),
    second(8),
    hour_hand(9),
    minute_hand(10),
    second_hand(11),
    home_hour_hand(12),
    home_minute_hand(13),
    home_second_hand(14),
    steps(15),
    steps_number_font(16),
    calorie(17),
    calorie_number_font(18),
    distance(19),
    distance_number_font(20),
    duration(21),
    duration_number_font(22),
    heart_rate(23),
    heart_rate_number_font(24),
    weather(25),
    battery(26);

    private int value;
    private ImageType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
