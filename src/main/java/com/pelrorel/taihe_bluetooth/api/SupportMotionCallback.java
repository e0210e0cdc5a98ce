/*
 * Callback interface that extends EABleResponse and receives the supported sports list as an
 * EABleSupportMotion.
 */
package com.pelrorel.taihe_bluetooth.api;

import com.pelrorel.taihe_bluetooth.model.EABleSupportMotion;

/**
 * Read supported sports callbacks
 */
public interface SupportMotionCallback extends EABleResponse {

    void motionInfo(EABleSupportMotion data);

}
