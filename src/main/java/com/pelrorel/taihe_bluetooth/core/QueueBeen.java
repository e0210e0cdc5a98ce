/*
 * Pairs an outgoing EABleSendData with an EABleResponse so both can be stored and passed as one
 * object. Both fields start null and are set independently.
 */
package com.pelrorel.taihe_bluetooth.core;

import com.pelrorel.taihe_bluetooth.api.EABleResponse;
import com.pelrorel.taihe_bluetooth.data_package.EABleSendData;

public class QueueBeen {

    private EABleResponse eaBleResponse;
    private EABleSendData eaBleSendData;

    public EABleResponse getEaBleResponse() {
        return eaBleResponse;
    }

    public void setEaBleResponse(EABleResponse eaBleResponse) {
        this.eaBleResponse = eaBleResponse;
    }

    public EABleSendData getEaBleSendData() {
        return eaBleSendData;
    }

    public void setEaBleSendData(EABleSendData eaBleSendData) {
        this.eaBleSendData = eaBleSendData;
    }
}
