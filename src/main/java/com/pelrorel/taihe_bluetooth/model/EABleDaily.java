package com.pelrorel.taihe_bluetooth.model;

/**
 * One daily goal: reached-goal reminder switch and target.
 */
public class EABleDaily {
    private int sw;
    private int goal;

    public int getSw() {
        return sw;
    }

    public void setSw(int sw) {
        this.sw = sw;
    }

    public int getGoal() {
        return goal;
    }

    public void setGoal(int goal) {
        this.goal = goal;
    }
}
