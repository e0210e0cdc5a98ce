/*
 * Wraps one list of EABlePushSwitch entries, null until set and returned as the same list object
 * the setter received.
 */
package com.pelrorel.taihe_bluetooth.model;

import java.util.List;

public class EABleInfoPush {
    private List<EABlePushSwitch> s_app_sw;//app 推送

    public List<EABlePushSwitch> getS_app_sw() {
        return s_app_sw;
    }

    public void setS_app_sw(List<EABlePushSwitch> s_app_sw) {
        this.s_app_sw = s_app_sw;
    }
}
