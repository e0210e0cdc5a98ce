/*
 * Wraps one list of EABleHome entries, null until set and returned as the same list object the
 * setter received.
 */
package com.pelrorel.taihe_bluetooth.model;

import java.util.List;

public class EABleHomeTimeZone {
    private List<EABleHome> s_home;//多时区

    public List<EABleHome> getS_home() {
        return s_home;
    }

    public void setS_home(List<EABleHome> s_home) {
        this.s_home = s_home;
    }
}
