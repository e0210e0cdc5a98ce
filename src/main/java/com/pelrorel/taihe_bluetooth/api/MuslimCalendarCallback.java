/*
 * Delivers Muslim calendar information as an EABleMuslimCalendar, plus inherited success and
 * failure hooks.
 */
package com.pelrorel.taihe_bluetooth.api;

import com.pelrorel.taihe_bluetooth.model.EABleMuslimCalendar;

/**
 * 穆斯林历法
 */
public interface MuslimCalendarCallback extends EABleResponse {
    void muslimCalendarInfo(EABleMuslimCalendar eaBleMuslimCalendar);
}
