/*
 * Weight units as integer codes: kilogram is 0 and pound is 1, read through getValue.
 */
package com.pelrorel.taihe_bluetooth.model.enumeration;

/**
 * 体重单位
 */
public enum WeightUnit {
    kilogram(0),
    pound(1);


    private int value;
    private WeightUnit(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
