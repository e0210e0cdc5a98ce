// Stand-in for the YC band SDK (com.yc.pedometer), which no registry serves: everything the watch answers or reports, as ICallbackStatus codes.
package com.yc.pedometer.sdk;

import com.yc.pedometer.info.CustomTestStatusInfo;
import com.yc.pedometer.info.HeartRateHeadsetSportModeInfo;
import com.yc.pedometer.info.SportsModesInfo;

public interface ICallback {
    void OnResult(boolean result, int status);

    void OnDataResult(boolean result, int status, byte[] data);

    /** status 90 with totalCount before a multi-sport sync, then 88 with each record. */
    void OnResultSportsModes(boolean result, int status, int value, int totalCount, SportsModesInfo sportsModesInfo);

    void OnResultHeartRateHeadset(boolean result, int status, int heart, int exerciseTime,
                                  HeartRateHeadsetSportModeInfo heartRateHeadsetSportModeInfo);

    void OnResultCustomTestStatus(boolean result, int status, CustomTestStatusInfo customTestStatusInfo);

    void onControlDialCallback(boolean isAdd, int flag, int arg);

    void onQueryDialModeCallback(boolean result, int flag, int dialModeOne, int dialModeTwo);

    void onSportsTimeCallback(boolean result, String sportStartTime, int sportSecond, int sportDistance);

    void onIbeaconWriteCallback(boolean isStart, int status, int connectState, String deviceAddress);

    void onCharacteristicWriteCallback(int dataLength);
}
