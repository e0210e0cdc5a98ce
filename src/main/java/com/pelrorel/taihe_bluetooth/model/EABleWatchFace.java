/*
 * Holds the active dial as an int id plus a String id that stays null until set.
 */
package com.pelrorel.taihe_bluetooth.model;

/**
 * Current dial (ud8801_watchface).
 */
public class EABleWatchFace {
    private int id;
    private String user_wf_id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUser_wf_id() {
        return user_wf_id;
    }

    public void setUser_wf_id(String user_wf_id) {
        this.user_wf_id = user_wf_id;
    }
}
