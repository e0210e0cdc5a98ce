/*
 * Delivers period data as an EABlePeriod, plus inherited response hooks.
 */
package com.pelrorel.taihe_bluetooth.api;

import com.pelrorel.taihe_bluetooth.model.EABlePeriod;

public interface PeriodCallback extends EABleResponse {
    void periodInfo(EABlePeriod eaBlePeriod);
}
