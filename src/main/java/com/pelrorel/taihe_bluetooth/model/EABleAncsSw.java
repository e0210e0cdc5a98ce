/*
 * Groups six EABleAncsSwOps references into one mutable holder that callers fill through setters
 * and read through getters. Each field stays null until its setter runs. A getter returns that
 * same object, so later edits to it show here.
 */
package com.pelrorel.taihe_bluetooth.model;

/**
 * Notification switches of the watch (ud8801_ancs_sw): one entry per kind of alert.
 */
public class EABleAncsSw {
    /**
     * Entries are independent; setting one leaves the other five untouched, and one EABleAncsSwOps
     * object set into two fields is shared by both.
     */
    private EABleAncsSwOps s_incomingcall;
    private EABleAncsSwOps s_missedcall;
    private EABleAncsSwOps s_sms;
    private EABleAncsSwOps s_social;
    private EABleAncsSwOps s_email;
    private EABleAncsSwOps s_schedule;

    public EABleAncsSwOps getS_incomingcall() {
        return s_incomingcall;
    }

    public void setS_incomingcall(EABleAncsSwOps s_incomingcall) {
        this.s_incomingcall = s_incomingcall;
    }

    public EABleAncsSwOps getS_missedcall() {
        return s_missedcall;
    }

    public void setS_missedcall(EABleAncsSwOps s_missedcall) {
        this.s_missedcall = s_missedcall;
    }

    public EABleAncsSwOps getS_sms() {
        return s_sms;
    }

    public void setS_sms(EABleAncsSwOps s_sms) {
        this.s_sms = s_sms;
    }

    public EABleAncsSwOps getS_social() {
        return s_social;
    }

    public void setS_social(EABleAncsSwOps s_social) {
        this.s_social = s_social;
    }

    public EABleAncsSwOps getS_email() {
        return s_email;
    }

    public void setS_email(EABleAncsSwOps s_email) {
        this.s_email = s_email;
    }

    public EABleAncsSwOps getS_schedule() {
        return s_schedule;
    }

    public void setS_schedule(EABleAncsSwOps s_schedule) {
        this.s_schedule = s_schedule;
    }
}
