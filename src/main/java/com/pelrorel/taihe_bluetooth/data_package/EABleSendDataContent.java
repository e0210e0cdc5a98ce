package com.pelrorel.taihe_bluetooth.data_package;

/**
 * One OTA chunk queued by EABleOtaData, with a flag telling whether it has gone out.
 */
public class EABleSendDataContent {
    private byte[] dataBytes;
    private boolean hasBeenSent;

    public byte[] getDataBytes() {
        return dataBytes;
    }

    public void setDataBytes(byte[] dataBytes) {
        this.dataBytes = dataBytes;
    }

    public boolean isHasBeenSent() {
        return hasBeenSent;
    }

    public void setHasBeenSent(boolean hasBeenSent) {
        this.hasBeenSent = hasBeenSent;
    }
}
