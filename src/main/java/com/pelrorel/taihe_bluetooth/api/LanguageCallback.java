/*
 * Delivers the device language setting as an EABleDeviceLanguage object.
 */
package com.pelrorel.taihe_bluetooth.api;

import com.pelrorel.taihe_bluetooth.model.EABleDeviceLanguage;

public interface LanguageCallback extends EABleResponse {
    void languageInfo(EABleDeviceLanguage eaBleDeviceLanguage);
}
