/*
 * Wraps one WeightUnit choice; the field is null until setE_format is called, so callers should
 * check it before use.
 */
package com.pelrorel.taihe_bluetooth.model;

import com.pelrorel.taihe_bluetooth.model.enumeration.WeightUnit;

/**
 * Weight unit (ud8801_weight_format).
 */
public class EABleWeightFormat {
    private WeightUnit e_format;

    public WeightUnit getE_format() {
        return e_format;
    }

    public void setE_format(WeightUnit e_format) {
        this.e_format = e_format;
    }
}
