package com.common.lib.green_db.E03_db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * The notification switch of one app on an E03 watch, keyed by the app name; state 1 is on,
 * 0 is off.
 */
@Entity
public class E03PushSwitchState {
    @Id
    private String pName; // 应用名称
    private int state; // 开关状态

    @Generated
    public E03PushSwitchState(String pName, int state) {
        this.pName = pName;
        this.state = state;
    }

    @Generated
    public E03PushSwitchState() {
    }

    public String getPName() {
        return this.pName;
    }

    public void setPName(String pName) {
        this.pName = pName;
    }

    public int getState() {
        return this.state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
