/*
 * Holds one monitoring report from the watch: an int status, an int measured value and the
 * CheckType that names the measurement. The class does not interpret the value by its type; it
 * only stores what the setters are given.
 */
package com.pelrorel.taihe_bluetooth.model;

import com.pelrorel.taihe_bluetooth.model.enumeration.CheckType;

/**
 * 手表上报的监测数据
 */
public class EABleReportMonitorData {

    /**
     * 状态
     */
    private int monitorStatus;

    /**
     * 检测到的数据
     */
    private int monitorData;

    /**
     * 测量类型
     */
    private CheckType checkType;

    public CheckType getCheckType() {
        return checkType;
    }

    public void setCheckType(CheckType checkType) {
        this.checkType = checkType;
    }

    public int getMonitorData() {
        return monitorData;
    }

    public void setMonitorData(int monitorData) {
        this.monitorData = monitorData;
    }

    public int getMonitorStatus() {
        return monitorStatus;
    }

    public void setMonitorStatus(int monitorStatus) {
        this.monitorStatus = monitorStatus;
    }
}
