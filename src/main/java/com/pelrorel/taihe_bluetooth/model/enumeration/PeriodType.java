package com.pelrorel.taihe_bluetooth.model.enumeration;

/**
 * Kind of day in a menstrual cycle.
 */
public enum PeriodType {
    menstrual(0),
    safety_period_1(1),
    ovulation(2),
    ovulation_day(3),
    safety_period_2(4);

    private int value;
    private PeriodType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
