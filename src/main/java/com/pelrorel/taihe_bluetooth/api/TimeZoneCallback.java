/*
 * Callback interface that extends EABleResponse and receives the home time zone as an
 * EABleHomeTimeZone.
 */
package com.pelrorel.taihe_bluetooth.api;

import com.pelrorel.taihe_bluetooth.model.EABleHomeTimeZone;

/**
 * Read Time zone callback
 */
public interface TimeZoneCallback extends EABleResponse {

    void timeZoneInfo(EABleHomeTimeZone data);

}
