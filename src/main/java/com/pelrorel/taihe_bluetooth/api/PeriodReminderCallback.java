/*
 * Delivers menstrual period reminder settings as an EABlePeriodReminder, plus inherited response
 * hooks.
 */
package com.pelrorel.taihe_bluetooth.api;

import com.pelrorel.taihe_bluetooth.model.EABlePeriodReminder;

/**
 * 经期提醒
 */
public interface PeriodReminderCallback extends EABleResponse {
    void periodReminderInfo(EABlePeriodReminder eaBlePeriodReminder);
}
