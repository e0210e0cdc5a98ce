package com.pelrorel.watch_app.been;

/**
 * Switch and action settings per reminder kind, all kept as ints.
 */
public class Reminder {
    public int missCallSwitch;//未接来电提醒开关
    public int missCallAction;//未接来电提醒动作
    public int comingCallSwitch;//来电提醒开关
    public int smsSwitch;//信息提醒开关
    public int smsAction;//信息提醒动作
    public int scheduleSwitch;//日程提醒开关
    public int scheduleAction;//日程提醒动作
    public int comingAction;//来电提醒动作
    public int socialSwitch;//社交软件提醒开关
    public int socialAction;//社交软件提醒动作
    public int emailSwitch;//邮箱提醒开关
    public int emailAction;//邮箱提醒动作
}
