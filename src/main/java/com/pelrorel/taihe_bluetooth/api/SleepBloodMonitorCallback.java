/*
 * Delivers the sleep blood monitoring switch as an EABleSleepBloodSwitch object.
 */
package com.pelrorel.taihe_bluetooth.api;

import com.pelrorel.taihe_bluetooth.model.EABleSleepBloodSwitch;

public interface SleepBloodMonitorCallback extends EABleResponse {
    void sleepBloodMonitor(EABleSleepBloodSwitch eaBleSleepBloodSwitch);
}
