/*
 * Enumerates the operations an E03Command can name: queries such as version and battery, syncs of
 * time and health data, pushes, reminders, alarms and device settings. Constants are lower camel
 * case, so valueOf needs that exact spelling.
 */
package com.e03.bluetooth.core.type;

public enum E03CommandType {
    queryBLEVersion,
    queryBLEBattery,
    queryQuickSwitchList,
    queryQuickSwitchStatus,
    syncTime,
    setLanguage,
    setDeviceParam,
    syncDailySteps,
    syncMulti,
    syncSleep,
    syncRate,
    syncPressure,
    syncBloodOxygen,
    syncWeather,
    pushInfo,
    pushVibration,
    hangUp,
    setSedentaryReminder,
    drinkReminder,
    addAlarm,
    setDonDisturb,
    openOrCloseQueryPhone,
    queryWatch,
    bindUser,
    resetWatch,
    setUnitAndHourSystem,
    setPeriod,
    transformMusicPlayInfo2Watch,
    setAudio,
    transformMusicInfo2Watch,
    enterPhotograph,
    exitPhotograph,
    dailyGoal,
    openAutoHeartRateTest,
    querySupportAppPush,
    openOrCloseFindPhoneRing,
    syncBookList

}
