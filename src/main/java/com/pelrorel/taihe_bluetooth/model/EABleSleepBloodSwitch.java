package com.pelrorel.taihe_bluetooth.model;

/**
 * Blood oxygen measurement during sleep: switch and interval (ud8801_sleep_blood_oxygen_monitor).
 */
public class EABleSleepBloodSwitch {
    private int sw;
    private int interval;

    public int getSw() {
        return sw;
    }

    public void setSw(int sw) {
        this.sw = sw;
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }
}
