/*
 * Pairs a reminder reply operation with an int message id. The setters store values as given, so a
 * new object has a null operation and id 0.
 */
package com.pelrorel.taihe_bluetooth.model;

import com.pelrorel.taihe_bluetooth.model.enumeration.RemindRespondOps;

/**
 * 提醒回复
 */
public class EABleRemindRespond {
    /**
     * 提醒回复操作
     */
    private RemindRespondOps remindRespondOps;

    /**
     * 信息id
     */
    private int id;

    public RemindRespondOps getRemindRespondOps() {
        return remindRespondOps;
    }

    public void setRemindRespondOps(RemindRespondOps remindRespondOps) {
        this.remindRespondOps = remindRespondOps;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
