package com.pelrorel.taihe_bluetooth.api;

import com.pelrorel.taihe_bluetooth.model.EABleMonitorReminder;

/**
 * 监测提醒
 */
public interface MonitorReminderCallback extends EABleResponse {
    /**
     * 获取监测提醒信息
     */
    void monitorReminder(EABleMonitorReminder eaBleMonitorReminder);
}
