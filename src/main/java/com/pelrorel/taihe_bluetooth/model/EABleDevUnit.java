/*
 * Wraps a single UnitFormat value with a getter and setter; the value stays null until setE_format
 * is called.
 */
package com.pelrorel.taihe_bluetooth.model;

import com.pelrorel.taihe_bluetooth.model.enumeration.UnitFormat;

public class EABleDevUnit {
    private UnitFormat e_format;

    public UnitFormat getE_format() {
        return e_format;
    }

    public void setE_format(UnitFormat e_format) {
        this.e_format = e_format;
    }
}
