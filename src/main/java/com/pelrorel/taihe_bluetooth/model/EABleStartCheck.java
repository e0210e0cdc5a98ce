package com.pelrorel.taihe_bluetooth.model;

/**
 * Measurement started from the app (ud8801_app_ops): kind as in CheckType, and switch.
 */
public class EABleStartCheck {
    private int e_app_ops_type;
    private int sw;

    public int getE_app_ops_type() {
        return e_app_ops_type;
    }

    public void setE_app_ops_type(int e_app_ops_type) {
        this.e_app_ops_type = e_app_ops_type;
    }

    public int getSw() {
        return sw;
    }

    public void setSw(int sw) {
        this.sw = sw;
    }
}
