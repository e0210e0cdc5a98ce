/*
 * Measurement types coded 0 to 4: a default type, heart rate, stress, blood oxygen and breathing.
 */
package com.pelrorel.taihe_bluetooth.model.enumeration;

public enum  CheckType {
    default_type(0),
    hr(1),
    stress(2),
    blood_oxygen(3),
    breathe(4);

    private int value;
    private CheckType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
