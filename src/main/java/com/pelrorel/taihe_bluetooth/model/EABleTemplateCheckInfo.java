package com.pelrorel.taihe_bluetooth.model;

/**
 * Body or ambient temperature measurement: switch and interval (ud8801_template_body / _environment).
 */
public class EABleTemplateCheckInfo {
    private int sw;
    private int intervalTime;

    public int getSw() {
        return sw;
    }

    public void setSw(int sw) {
        this.sw = sw;
    }

    public int getIntervalTime() {
        return intervalTime;
    }

    public void setIntervalTime(int intervalTime) {
        this.intervalTime = intervalTime;
    }
}
