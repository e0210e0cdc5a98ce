/*
 * Delivers Muslim time information as an EABleMuslimTime object.
 */
package com.pelrorel.taihe_bluetooth.api;

import com.pelrorel.taihe_bluetooth.model.EABleMuslimTime;

public interface MuslimTimeCallback extends EABleResponse {
    void muslimTimeInfo(EABleMuslimTime eaBleMuslimTime);
}
