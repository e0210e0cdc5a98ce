/*
 * Delivers the result of editing a habit as an EABleHabitRespond.
 */
package com.pelrorel.taihe_bluetooth.api;

import com.pelrorel.taihe_bluetooth.model.EABleHabitRespond;

public interface HabitResultCallback extends EABleResponse {
    void editResult(EABleHabitRespond eaBleHabitRespond);
}
