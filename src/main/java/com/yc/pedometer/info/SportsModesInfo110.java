/*
 * Carries extra sports-mode display settings: a minimum, a maximum and a supported maximum as
 * ints, plus a list of integers. The fields are public and also have accessors; each constructor
 * fills a subset and leaves the rest at 0 or null.
 */
package com.yc.pedometer.info;

import java.util.List;

/**
 * 110额外扩展的跑步协议信息
 *
 */
public class SportsModesInfo110 {
    public List<Integer> displayList;
    public int displayMin, displayMax, supportMax;

    public SportsModesInfo110() {

    }

    /**
     * The list is stored by reference, so later changes the caller makes to it show through
     * getDisplayList.
     */
    public SportsModesInfo110(int displayMin, int displayMax, int supportMax, List<Integer> displayList) {
        this.displayMin = displayMin;
        this.displayMax = displayMax;
        this.supportMax = supportMax;
        this.displayList = displayList;
    }

    /**
     * Leaves displayMin, displayMax and supportMax at 0.
     */
    public SportsModesInfo110(List<Integer> displayList) {
        this.displayList = displayList;
    }

    //运动模式的显示范围参数
    public SportsModesInfo110(int displayMin, int displayMax, int supportMax) {
        this.displayMin = displayMin;
        this.displayMax = displayMax;
        this.supportMax = supportMax;
    }

    public List<Integer> getDisplayList() {
        return displayList;
    }

    public void setDisplayList(List<Integer> displayList) {
        this.displayList = displayList;
    }

    public int getDisplayMax() {
        return displayMax;
    }

    public void setDisplayMax(int displayMax) {
        this.displayMax = displayMax;
    }

    public int getDisplayMin() {
        return displayMin;
    }

    public void setDisplayMin(int displayMin) {
        this.displayMin = displayMin;
    }

    public int getSupportMax() {
        return supportMax;
    }

    public void setSupportMax(int supportMax) {
        this.supportMax = supportMax;
    }
}
