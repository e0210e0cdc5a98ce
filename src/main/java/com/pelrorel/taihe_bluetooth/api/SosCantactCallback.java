/*
 * Callback interface through which reading the SOS contact delivers an EABleSosContact, extending
 * EABleResponse.
 */
package com.pelrorel.taihe_bluetooth.api;

import com.pelrorel.taihe_bluetooth.model.EABleSosContact;

/**
 * Read SOS contact callback
 */
public interface SosCantactCallback extends EABleResponse {

    void sosInfo(EABleSosContact data);

}
