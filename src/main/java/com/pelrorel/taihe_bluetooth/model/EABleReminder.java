/*
 * Describes one band reminder: a response operation, a reminder type, an int id and a list of
 * EABleReminderIndex entries in s_index. Each field has its own getter and setter. None of them
 * checks values, and nothing ties the type to the operation.
 */
package com.pelrorel.taihe_bluetooth.model;

import com.pelrorel.taihe_bluetooth.model.enumeration.ReminderOps;
import com.pelrorel.taihe_bluetooth.model.enumeration.ReminderType;

import java.util.List;

/**
 * 手环提醒
 */
public class EABleReminder {

    /**
     * 提醒响应操作
     */
    private ReminderOps e_ops;

    /**
     * 提醒类型
     */
    private ReminderType e_type;

    /**
     * 提醒标识
     */
    private int id;

    /**
     * 提醒信息索引
     */
    private List<EABleReminderIndex> s_index;


    public ReminderOps getE_ops() {
        return e_ops;
    }

    public void setE_ops(ReminderOps e_ops) {
        this.e_ops = e_ops;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<EABleReminderIndex> getS_index() {
        return s_index;
    }

    /**
     * Keeps the given list reference without copying it, and null is accepted.
     */
    public void setS_index(List<EABleReminderIndex> s_index) {
        this.s_index = s_index;
    }

    public ReminderType getE_type() {
        return e_type;
    }

    public void setE_type(ReminderType e_type) {
        this.e_type = e_type;
    }
}
