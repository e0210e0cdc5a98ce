/*
 * Delivers the daily goal settings as an EABleDailyGoal object.
 */
package com.pelrorel.taihe_bluetooth.api;

import com.pelrorel.taihe_bluetooth.model.EABleDailyGoal;

/**
 * 每日目标
 */
public interface GoalCallback extends EABleResponse {
    void goalInfo(EABleDailyGoal eaBleDailyGoal);
}
