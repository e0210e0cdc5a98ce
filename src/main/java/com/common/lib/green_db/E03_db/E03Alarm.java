package com.common.lib.green_db.E03_db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * An E03 watch alarm kept on the phone; a null id lets the database assign one on insert.
 */
@Entity
public class E03Alarm {
    @Id(autoincrement = true)
    private Long id;
    private int hour; // 小时
    private int minute; // 分钟
    private int alarmCycle; // 闹钟周期,每位代表一天
    private boolean open; // 是否打开
    private int whichClock; // 手表上的闹钟编号

    @Generated
    public E03Alarm(Long id, int hour, int minute, int alarmCycle, boolean open, int whichClock) {
        this.id = id;
        this.hour = hour;
        this.minute = minute;
        this.alarmCycle = alarmCycle;
        this.open = open;
        this.whichClock = whichClock;
    }

    @Generated
    public E03Alarm() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getHour() {
        return this.hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return this.minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public int getAlarmCycle() {
        return this.alarmCycle;
    }

    public void setAlarmCycle(int alarmCycle) {
        this.alarmCycle = alarmCycle;
    }

    public boolean isOpen() {
        return this.open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public int getWhichClock() {
        return this.whichClock;
    }

    public void setWhichClock(int whichClock) {
        this.whichClock = whichClock;
    }
}
