/*
 * Measurement systems: metric codes to 0 and british codes to 1.
 */
package com.pelrorel.taihe_bluetooth.model.enumeration;

public enum UnitFormat {
    metric(0),
    british(1);

    private int value;

    private UnitFormat(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
