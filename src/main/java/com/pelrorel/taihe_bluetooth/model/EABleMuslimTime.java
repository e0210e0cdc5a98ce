/*
 * Groups a list of detailed Muslim times with one int direction value, and stores both exactly as
 * given.
 */
package com.pelrorel.taihe_bluetooth.model;

import com.pelrorel.taihe_bluetooth.model.enumeration.MuslimDetailedTime;

import java.util.List;

/**
 * 穆斯林时间
 */
public class EABleMuslimTime {

    /**
     * 穆斯林时间列表
     */
    private List<MuslimDetailedTime> timeList;

    /**
     * 膜拜的方向
     */
    private int kneelerDir;

    public List<MuslimDetailedTime> getTimeList() {
        return timeList;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through getTimeList.
     * Null is accepted, and it is also the default.
     */
    public void setTimeList(List<MuslimDetailedTime> timeList) {
        this.timeList = timeList;
    }

    public int getKneelerDir() {
        return kneelerDir;
    }

    public void setKneelerDir(int kneelerDir) {
        this.kneelerDir = kneelerDir;
    }
}
