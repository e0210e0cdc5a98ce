/*
 * Pairs an int switch value with a CommonAction; both are stored and returned exactly as given.
 */
package com.pelrorel.taihe_bluetooth.model;

import com.pelrorel.taihe_bluetooth.model.enumeration.CommonAction;

/**
 * One notification switch: on/off and how the watch alerts.
 */
public class EABleAncsSwOps {
    /**
     * Stays null until setE_action runs, while sw defaults to 0.
     */
    private CommonAction e_action;
    private int sw;

    public CommonAction getE_action() {
        return e_action;
    }

    public void setE_action(CommonAction e_action) {
        this.e_action = e_action;
    }

    public int getSw() {
        return sw;
    }

    public void setSw(int sw) {
        this.sw = sw;
    }
}
