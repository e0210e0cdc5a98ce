/*
 * Pairs a device name with a long timestamp in public fields.
 */
package com.pelrorel.watch_app.been;

public class LastOtaTimeCache {
    public String deviceName;
    public long timeStamp;
}
