package com.pelrorel.taihe_bluetooth.model.enumeration;

/**
 * State of an OTA transfer reported by the watch (u9901_ota_respond), codes 0 to 6.
 */
public enum OtaStatus {
    accept(0),
    reject(1),
    reject_version_error(2),
    proceed(3),
    crc_error(4),
    complete(5),
    his_json_req(6);

    private int value;
    private OtaStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
