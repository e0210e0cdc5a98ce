/*
 * Delivers habit settings as an EABleHabit, plus inherited response hooks.
 */
package com.pelrorel.taihe_bluetooth.api;

import com.pelrorel.taihe_bluetooth.model.EABleHabit;

public interface HabitCallback extends EABleResponse {
    void habitInfo(EABleHabit eaBleHabit);
}
