/*
 * Holds one int master push switch value, read and written without checks.
 */
package com.pelrorel.taihe_bluetooth.model;

/**
 * 蓝牙推送开关
 */
public class EABlePushSwitch {

    /**
     * 总开关
     */
    private int sw;

    public int getSw() {
        return sw;
    }

    public void setSw(int sw) {
        this.sw = sw;
    }
}
