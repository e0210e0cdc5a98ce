package com.pelrorel.taihe_bluetooth.api;

import com.pelrorel.taihe_bluetooth.model.EABleTemplateCheckInfo;

/**
 * Read the information callback of the verification function on the function template
 */
public interface TemplateCheckInfoCallback extends EABleResponse {

    /**
     * Receives the verification information for the function template read from the device.
     */
    void checkInfo(EABleTemplateCheckInfo data);

}
