/*
 * Wraps a single DistanceUnit value with a getter and setter; the value stays null until it is
 * set.
 */
package com.pelrorel.taihe_bluetooth.model;

import com.pelrorel.taihe_bluetooth.model.enumeration.DistanceUnit;

public class EABleDistanceFormat {
    private DistanceUnit e_format;

    public DistanceUnit getE_format() {
        return e_format;
    }

    public void setE_format(DistanceUnit e_format) {
        this.e_format = e_format;
    }
}
