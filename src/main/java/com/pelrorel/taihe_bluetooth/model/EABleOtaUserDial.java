/*
 * Carries dial push progress: a current size, a crc value, a count of bytes still awaited and a
 * list of EABleUserImage entries in s_index. Values pass through the setters unchanged.
 */
package com.pelrorel.taihe_bluetooth.model;

import java.util.List;

/**
 * 蓝牙表盘智能推送
 */
public class EABleOtaUserDial {
    private int current_size;

    private int crc;

    private int wait_bytes;

    /**
     * Null until setS_index is called, and the list is kept by reference rather than copied.
     */
    private List<EABleUserImage> s_index;

    public List<EABleUserImage> getS_index() {
        return s_index;
    }

    public void setS_index(List<EABleUserImage> s_index) {
        this.s_index = s_index;
    }

    public int getCurrent_size() {
        return current_size;
    }

    public void setCurrent_size(int current_size) {
        this.current_size = current_size;
    }

    public int getCrc() {
        return crc;
    }

    public void setCrc(int crc) {
        this.crc = crc;
    }

    public int getWait_bytes() {
        return wait_bytes;
    }

    public void setWait_bytes(int wait_bytes) {
        this.wait_bytes = wait_bytes;
    }
}
