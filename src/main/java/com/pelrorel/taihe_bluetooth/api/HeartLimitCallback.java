/*
 * Delivers heart rate limit settings as an EABleHr object.
 */
package com.pelrorel.taihe_bluetooth.api;

import com.pelrorel.taihe_bluetooth.model.EABleHr;

public interface HeartLimitCallback extends EABleResponse {
    void heartLimitInfo(EABleHr eaBleHr);
}
