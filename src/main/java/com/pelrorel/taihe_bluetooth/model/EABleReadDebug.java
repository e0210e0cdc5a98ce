/*
 * Describes a debug read: a DebugType, an int memory address, an int data length and a log string.
 * Each is set on its own, with no checks.
 */
package com.pelrorel.taihe_bluetooth.model;

import com.pelrorel.taihe_bluetooth.model.enumeration.DebugType;

/**
 * 调试信息
 */
public class EABleReadDebug {

    private DebugType type;


    private int mem_addr;


    private int mem_data_len;
    /**
     * The log text is kept apart from the address and length fields. It is null until setLog is
     * called.
     */
    private String log;

    public DebugType getType() {
        return type;
    }

    public void setType(DebugType type) {
        this.type = type;
    }

    public int getMem_addr() {
        return mem_addr;
    }

    public void setMem_addr(int mem_addr) {
        this.mem_addr = mem_addr;
    }

    public int getMem_data_len() {
        return mem_data_len;
    }

    public void setMem_data_len(int mem_data_len) {
        this.mem_data_len = mem_data_len;
    }

    public String getLog() {
        return log;
    }

    public void setLog(String log) {
        this.log = log;
    }
}
