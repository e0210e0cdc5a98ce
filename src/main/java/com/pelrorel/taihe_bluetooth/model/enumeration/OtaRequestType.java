package com.pelrorel.taihe_bluetooth.model.enumeration;

/**
 * Kind of file an OTA request announces, the codes of d9901_ota_request.type.
 */
public enum OtaRequestType {
    apollo(0),
    res(2),
    tp(3),
    hr(4),
    gps(5),
    agps(6),
    user_wf(7),
    his_res_json(8),
    his_res(9),
    his_music(10),
    aiDial(12);

    private int value;
    private OtaRequestType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
